/*
 * Robolectric tests of the article lists. The first opens MoreActivity for a category, taps a row
 * and follows the started intent into ArticleDetailActivity to read its title and body. The second
 * calls WeatherDatabase's static queries directly. The expected strings and counts pin down the
 * exact rows those queries return, including order and first entries.
 */
package ralsavel.celiang.two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.autilcie.klod.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ralsavel.celiang.two.activty.ArticleDetailActivity;
import ralsavel.celiang.two.activty.MoreActivity;
import ralsavel.celiang.two.data.WeatherDatabase;
import ralsavel.celiang.two.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ArticleListsTest {

    @Test
    public void categoryListOpensDetailOfTappedArticle() {
        // The "type" extra picks the category, and the same string is expected as the top bar
        // title.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", "景点");
        ActivityController<MoreActivity> more = Robolectric.buildActivity(MoreActivity.class, open).setup();
        assertEquals("景点", title(more.get()));
        RecyclerView list = more.get().findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getItemCount());
        // getChildAt(4) only works because all five rows are laid out as children at once.
        View last = list.getChildAt(4);
        assertEquals("古城墙", ((TextView) last.findViewById(R.id.title)).getText().toString());

        last.performClick();
        // Under Robolectric the click only records the started intent, so the test hands that
        // intent to a newly built ArticleDetailActivity.
        Intent shown = shadowOf(more.get()).getNextStartedActivity();
        ActivityController<ArticleDetailActivity> detail = Robolectric.buildActivity(ArticleDetailActivity.class, shown).setup();
        assertEquals("古城墙", title(detail.get()));
        TextView content = detail.get().findViewById(R.id.tv_content);
        // trim() drops surrounding whitespace, so only the body text is compared.
        assertEquals("可登城墙步行或骑行一圈。", content.getText().toString().trim());
        detail.destroy();
        more.destroy();
    }

    @Test
    public void databaseListsSkipEmptyRowsStripMarksAndKeepTheirWindows() {
        assertEquals(Arrays.asList("老城步行街", "万象购物中心", "周末创意市集", "茶叶丝绸市场", "城郊奥特莱斯"),
                titles(WeatherDatabase.loadDataModels()));

        // Here 景点 with argument 3 yields two rows, while MoreActivity listed five for the same
        // category.
        assertEquals(Arrays.asList("西湖", "古城墙"), titles(WeatherDatabase.queryTuwenPage("景点", 3)));
        List<DataModel> page = WeatherDatabase.queryTuwenPage("美食", 50);
        assertEquals(30, page.size());
        // For 美食, argument 50 gives 30 rows starting at article number 40. Below, queryTuwenRange
        // with 5 gives 80 rows starting at number 85. The test fixes these windows, not a formula.
        assertEquals("肠粉 美食攻略 40", page.get(0).title);
        List<DataModel> range = WeatherDatabase.queryTuwenRange("美食", 5);
        assertEquals(80, range.size());
        assertEquals("北京烤鸭 美食攻略 85", range.get(0).title);

        List<DataModel> play = WeatherDatabase.loadLyModels();
        assertEquals(9, play.size());
        assertEquals("湖边骑行 玩乐推荐 32", play.get(0).title);
        // Content is kept as stored HTML markup, <p> tags included.
        assertEquals("<p>玩乐推荐第32篇：路线、门票与开放时间。</p>", play.get(0).content);
    }

    /**
     * Reads the title text from the QMUI top bar of either activity.
     */
    private static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString();
    }

    private static List<String> titles(List<DataModel> models) {
        // Keeps list order, so the assertions check order as well as content.
        return models.stream().map(model -> model.title).collect(Collectors.toList());
    }
}
