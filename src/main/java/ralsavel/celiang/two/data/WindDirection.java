/*
 * Names the wind direction for an angle in degrees. Eight 60- or 30-degree sectors are tested in
 * order, with the four main directions taking their inclusive bounds.
 */
package ralsavel.celiang.two.data;

 public final class WindDirection  {

    /**
     * 获取风向
     *
     * @param angle 方向角度
     * @return 风向
     */
    public final String getDirection(double angle) {
        String direction = "";
        // 判断风向
        if (angle >= 330 || angle <= 30) {
            direction = "北风";
        } else if (angle > 30 && angle < 60) {
            direction = "东北风";
        } else if (angle >= 60 && angle <= 120) {
            direction = "东风";
        } else if (angle > 120 && angle < 150) {
            direction = "东南风";
        } else if (angle >= 150 && angle <= 210) {
            direction = "南风";
        } else if (angle > 210 && angle < 240) {
            direction = "西南风";
        } else if (angle >= 240 && angle <= 300) {
            direction = "西风";
        } else {
            direction = "西北风";
        }
        return direction;
    }
}
