-- Source of xiaomi_weather.db: rebuild with `sqlite3 xiaomi_weather.db < xiaomi_weather.sql`.
-- Tables and columns as ralsavel.celiang.two.data.WeatherDatabase reads them.

-- City name to weather-server city code (findCityCode).
CREATE TABLE citys (name TEXT, city_num TEXT);
INSERT INTO citys (name, city_num) VALUES
    ('北京', '101010100'),
    ('上海', '101020100'),
    ('天津', '101030100'),
    ('广州', '101280101'),
    ('深圳', '101280601'),
    ('杭州', '101210101'),
    ('南京', '101190101'),
    ('成都', '101270101');

-- 玩乐 (loadLyModels): read with "limit 31,100", so only rows after the 31st show.
CREATE TABLE lymodel (title TEXT, image TEXT, coetent TEXT);
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 40)
INSERT INTO lymodel (title, image, coetent)
SELECT printf('%s 玩乐推荐 %02d',
              CASE i % 5 WHEN 0 THEN '主题乐园' WHEN 1 THEN '城市夜游' WHEN 2 THEN '湖边骑行'
                         WHEN 3 THEN '露营野餐' ELSE '室内攀岩' END, i),
       printf('https://example.com/ly/%d.jpg', i),
       printf('<p>玩乐推荐第%d篇：路线、门票与开放时间。</p>', i)
FROM n;

-- 购物 (loadDataModels): rows with an empty field are skipped and ">>" is stripped from titles.
CREATE TABLE datamodel (img TEXT, content TEXT, title TEXT);
INSERT INTO datamodel (img, content, title) VALUES
    ('https://example.com/shop/1.jpg', '<p>步行街两侧有老字号与特产店。</p>', '老城步行街'),
    ('https://example.com/shop/2.jpg', '<p>大型商场，餐饮与影院齐全。</p>', '>>万象购物中心'),
    ('https://example.com/shop/3.jpg', '<p>每周末开放的手作市集。</p>', '周末创意市集'),
    ('https://example.com/shop/4.jpg', '', '空内容的店铺'),
    ('https://example.com/shop/5.jpg', '<p>本地茶叶与丝绸的集中地。</p>', '茶叶丝绸市场'),
    ('https://example.com/shop/6.jpg', '<p>品牌折扣店聚集的奥莱。</p>', '城郊奥特莱斯');

-- 酒店, 景点 and 美食 articles (queryTuwenPage, queryTuwenRange), newest id first.
CREATE TABLE tuwenmodel (id INTEGER PRIMARY KEY, type TEXT, title TEXT, img TEXT, content TEXT);
INSERT INTO tuwenmodel (type, title, img, content) VALUES
    ('酒店', '湖景精品酒店', 'https://example.com/hotel/1.jpg', '<p>临湖而建，步行可达景区。</p>'),
    ('酒店', '市中心商务酒店', 'https://example.com/hotel/2.jpg', '<p>靠近地铁站，出行方便。</p>'),
    ('酒店', '山间民宿', 'https://example.com/hotel/3.jpg', '<p>安静的山居小院，含早餐。</p>'),
    ('酒店', '机场快捷酒店', 'https://example.com/hotel/4.jpg', '<p>提供免费接送机服务。</p>'),
    ('酒店', '老城青年旅舍', 'https://example.com/hotel/5.jpg', '<p>价格实惠，适合背包客。</p>'),
    ('景点', '>>古城墙', 'https://example.com/sight/1.jpg', '<p>可登城墙步行或骑行一圈。</p>'),
    ('景点', '西湖', 'https://example.com/sight/2.jpg', '<p>湖光山色，四季皆宜。</p>'),
    ('景点', '植物园', 'https://example.com/sight/3.jpg', '<p>温室与花展常年开放。</p>'),
    ('景点', '博物馆', 'https://example.com/sight/4.jpg', '<p>免费参观，需提前预约。</p>'),
    ('景点', '滨江公园', 'https://example.com/sight/5.jpg', '<p>傍晚可看江景与灯光秀。</p>');
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 90),
     dish(i, name) AS (SELECT i, CASE i % 6 WHEN 0 THEN '小笼包' WHEN 1 THEN '北京烤鸭'
                                             WHEN 2 THEN '西湖醋鱼' WHEN 3 THEN '麻辣火锅'
                                             WHEN 4 THEN '肠粉' ELSE '生煎包' END FROM n)
INSERT INTO tuwenmodel (type, title, img, content)
SELECT '美食', printf('%s 美食攻略 %02d', name, i), printf('https://example.com/food/%d.jpg', i),
       printf('<p>%s：推荐店铺与吃法，第%d篇。</p>', name, i)
FROM dish;
