/*
 * Holds process-wide constants and mutable static state. JSONInfo fills it, and the activities and
 * Code read it.
 */
package com.renralio.tarot.module;

import java.util.ArrayList;

import org.json.JSONObject;

public class StaticVar {

    public static final int CHECKOUT = 10001 ;

	public final static String ITEM_SKU = "pro.product"  ;
    
    /**
     * Used as the package argument in getIdentifier when drawables are looked up by name.
     */
    public static final String PACKAGE_NAME = "com.renralio.tarot";
    /**
     * The reference is final but the list is not, and JSONInfo.readCard adds one entry per line.
     */
    public final static ArrayList<String> cardName = new ArrayList<String>() ;
    /**
     * Three slots indexed by the question argument of getAnswerWord, filled by readAnswer; a slot
     * stays null if its stream failed.
     */
    public static JSONObject [] answer = new JSONObject[3] ;
    /**
     * When true, the screens skip loading ads.
     */
    public static boolean bought = false ;
    
    /**
     * Code.getCode reads this array and turns each int into four bytes, so its string is built
     * from 4 × DATA.length bytes.
     */
    public static final int[] DATA = {400811804, 465625876, 617474110, 314688060, 400397157, 335276816, 384559898,
            352054125, 400811804, 382593310, 352054032, 1724242449, 114477356, 972612920, 285068859, 633651821,
            260414054, 518299138, 603165501, 600283392, 114025757, 1073454100, 821620581, 848481042, 551218944,
            465682791, 115596607, 1644034659, 887673636, 234680418, 1828381702, 65049114, 295277408, 465829478,
            836358691, 764598274, 764673852, 970907440, 451189604, 46923581, 1825369630, 1842601231, 1693434172,
            49859877, 1637085988, 970170113, 30011419, 568319589, 214224484, 133753095, 570286860, 1671233336,
            1726140004, 115992383, 1822424064, 216194085, 982771504, 868742014, 298312556, 1020325147, 1738120548,
            1040090415, 482923008, 513643063, 132173338, 1671425316, 450725144, 752599847, 1015139858, 1053156133,
            345697293, 852198692, 1623245059, 512946213, 385730560, 60685327, 550104367, 1677581597, 43681050,
            986508926, 486251056, 434609703, 1070394977, 1660936739, 670884657, 584901177, 416860475, 966384484,
            348887074, 317782317, 395966767, 931262488, 501411344, 350223891, 753504816, 832478051, 299757596,
            402385684};
}
