/*
 * Holds one province's code, name, type and odds array, filled by ProvinceSelector.
 */
package xoso.xosothuong;

import xoso.OddsInfo;

/**
 * Rate data for one province. heSo stays null until assigned.
 */
public class HeSoXSThuong {
    public String tenTinh,maTinh;
    public int typeTinh;
    public OddsInfo heSo[];
}
