/*
 * Plain mutable holder of three public fields with no behaviour.
 */
package xoso.xosothuong.mycalendar;

public class ProvinceResult {
    public int typeTinh;
    public String tenTinh;
    public String kq;
}
