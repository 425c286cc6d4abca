/*
 * Holds one bet row for display: the stake and win amounts, several text fields, and a bet type
 * code that drives a coloured label in boSoMua. setGiaiDanh or resetGiaiDanh rebuilds boSoMua as a
 * "[WHITE]"-tagged prefix chosen from typeDanh, and setNumThang then appends the bet's numbers to
 * it. The prefix must therefore be set first, and each further setNumThang call appends another
 * copy. setKetqua separately turns the win amount into signed text in ketqua.
 */
package xoso;

import onjo.GameManager;

public class BetRecord {
    public long moneyMua;
    public long moneyThang;
    public String phien, ketqua, boSoMua, num_mua, num_thang, magiaodich;
    public int typeDanh;

    /**
     * Stores the type and numbers, then picks the prefix; a typeDanh outside 0–7 matches no case
     * and leaves only "[WHITE]".
     */
    public void setGiaiDanh(int typeDanh, String num_mua) {
        boSoMua = "";
        this.typeDanh = typeDanh;
        this.num_mua = num_mua;
        switch (typeDanh) {
            case 0:
                boSoMua = "Lô hai số: ";
                break;
            case 1:
                boSoMua = "Lô ba số: ";
                break;
            case 2:
                boSoMua = "Lô xiên hai: ";
                break;
            case 3:
                boSoMua = "Lô xiên ba: ";
                break;
            case 4:
                boSoMua = "Lô xiên bốn: ";
                break;
            case 5:
                boSoMua = "Đề đầu: ";
                break;
            case 6:
                boSoMua = "Đề đặc biệt: ";
                break;
            case 7:
                boSoMua = "Ba càng: ";
                break;
        }
        boSoMua = "[WHITE]" + boSoMua;
    }

    /**
     * Makes the same prefix choice as setGiaiDanh but from the stored typeDanh, so boSoMua can be
     * restored before setNumThang runs again instead of appending a second time.
     */
    public void resetGiaiDanh() {
        boSoMua = "";
        switch (typeDanh) {
            case 0:
                boSoMua = "Lô hai số: ";
                break;
            case 1:
                boSoMua = "Lô ba số: ";
                break;
            case 2:
                boSoMua = "Lô xiên hai: ";
                break;
            case 3:
                boSoMua = "Lô xiên ba: ";
                break;
            case 4:
                boSoMua = "Lô xiên bốn: ";
                break;
            case 5:
                boSoMua = "Đề đầu: ";
                break;
            case 6:
                boSoMua = "Đề đặc biệt: ";
                break;
            case 7:
                boSoMua = "Ba càng: ";
                break;
        }
        boSoMua = "[WHITE]" + boSoMua;
    }

    /**
     * The sign is written by hand and only the magnitude is formatted: -5000 gives "-" plus
     * formatMoney(5000), and zero gives "0".
     */
    public void setKetqua(long moneyThang) {
        this.moneyThang = moneyThang;
        if (moneyThang < 0) {
            ketqua = "-" + GameManager.formatMoney(-this.moneyThang);
        } else if (moneyThang > 0) {
            ketqua = "+" + GameManager.formatMoney(this.moneyThang);
        } else if (moneyThang == 0) {
            ketqua = "0";
        }
    }

    /**
     * Lists bet numbers that also appear in num_thang after [RED] and the rest after [WHITE]. For
     * example, num_mua "12,34,56" with num_thang "34,78" appends "[RED]34,[WHITE]12,56".
     */
    public void setNumThang() {
        // With no winning numbers recorded, the whole num_mua string is appended in white.
        if (num_thang != null && num_thang.length() > 0) {
            String[] nums_thang = num_thang.split(",");
            String[] nums_mua = num_mua.split(",");
            int count_red = 0;
            int count_write = 0;
            String sbd_red = "";
            String sbd_write = "";
            // kt[i] becomes 1 when bet number i is found among the winning numbers; matching is
            // exact string equality, so "05" and "5" differ.
            int[] kt = new int[nums_mua.length];
            for (int i = 0; i < kt.length; i++) {
                kt[i] = 0;
            }
            for (int i = 0; i < nums_mua.length; i++) {
                for (int j = 0; j < nums_thang.length; j++) {
                    if (nums_mua[i].equals(nums_thang[j])) {
                        kt[i] = 1;
                        break;
                    }
                }
            }
            sbd_red = "[RED]";
            for (int i = 0; i < nums_mua.length; i++) {
                if (kt[i] == 1) {
                    sbd_red += (count_red == 0 ? "" : ",") + nums_mua[i];
                    count_red++;
                } else {
                    sbd_write += (count_write == 0 ? "" : ",") + nums_mua[i];
                    count_write++;
                }
            }
            boSoMua += sbd_red + (count_red <= 0 ? "" : ",") + "[WHITE]" + sbd_write;
        } else boSoMua += "[WHITE]" + num_mua;

    }
}
