/*
 * Builds the two fixed lists of tool shortcuts, each entry pairing a mipmap icon with its title.
 * The position of an entry in its list is its tool index.
 */
package ralsavel.celiang.two.entity;

import com.autilcie.klod.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One tool shortcut. The order of both lists gives the indices that HomeSubFragment opens.
 */
public class ToolsModel {
    public int icon;
    public String title;

    public ToolsModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    /**
     * Returns a new five-entry list on each call, with weather first, so callers may change it
     * without affecting later calls.
     */
    public static List<ToolsModel> getTools1() {
        List<ToolsModel> list = new ArrayList<>();
        list.add(new ToolsModel(R.mipmap.tool_tianqi, "天气"));
        list.add(new ToolsModel(R.mipmap.tool_weixing, "卫星地图"));
        list.add(new ToolsModel(R.mipmap.tool_jiudian, "酒店"));
        list.add(new ToolsModel(R.mipmap.tool_jingdian, "景点"));
        list.add(new ToolsModel(R.mipmap.tool_meishi, "美食"));
        return list;
    }

    /**
     * Returns a new two-entry list with shopping at index 0; the home screen test taps this entry
     * on the second tool page.
     */
    public static List<ToolsModel> getTools2() {
        List<ToolsModel> list = new ArrayList<>();
        list.add(new ToolsModel(R.mipmap.tool_gouwu, "购物"));
        list.add(new ToolsModel(R.mipmap.tool_wanle, "玩乐"));
        return list;
    }
}
