/*
 * Lookup tables that MainActivity.result() combines into one name: a surname picked by initial
 * letter, one character by birth month and one by birth day, with a separate set of tables for
 * each sex.
 */
package com.mibetix.prename;

public class Data {
	
	/**
	 * Pairs of letter key and surname; some values carry trailing spaces, which result() trims
	 * before use.
	 */
	public static String[][] boyfirst = {             
        {"A","慕容 "},{"B","任 "},{"C","于"},{"D","厉 "},
        {"F","钟离 "},{"G","唐 "},{"H","东方"},{"J","敖 "},{"K","公孙 "},{"L","南宫 "},
        {"M","邵 "},{"N","司徒 "},{"O","尉迟"},{"P","司空 "},{"Q","尹 "},{"R","明 "},
        {"S","西门 "},{"T","归海 "},{"W","莫 "},{"X","欧阳 "},{"Y","尚 "},{"Z","上官 "}
    };
	
	/**
	 * Twelve entries, indexed by zero-based month, so January reads index 0.
	 */
	public static String[] boymonth = {"绝","逸","寒","封","萧","云","燚","轩","海","冰","天 ","寂"};
	
	/**
	 * Thirty-one entries, read at day minus one.
	 */
	public static String[] boyday = { 
        "言","洛","","涯","夜","痕","清","","尘","阳 ","武","遥","风","空 ","遐 ","竹","涵","偌","语","伦 ","滨 ","烈 ","璘 ","永","恒 ","昌","明","岚","舜","翰 ","遐"
    }; // 后缀
	
	
	public static String[][] girlfirst = {
        {"A","慕容 "},{"B","任"},{"C","于"},{"D","厉 "},
        {"F","钟离 "},{"G","唐 "},{"H","东方 "},{"J","敖 "},{"K","白 "},{"L","南宫 "},
        {"M","竺 "},{"N","司徒 "},{"O","尉迟 "},{"P","司空  "},{"Q","蓝 "},{"R","邵  "},
        {"S","西门 "},{"T","颜  "},{"W","莫  "},{"X","欧阳  "},{"Y","尚  "},{"Z","上官 "}
    };
		
	public static String[] girlmonth = {"真","踏 ","凝 ","竹 ","若 ","雨 ","紫 ","影","亦","伊","羽 ","冰"};
	
	public static String[] girlday = {
		"菲","星","嘉","悠","馨","香","爱","慧","落","轩","儿","萱","雪","月","燕 ","凌","珣","痕","荫","茹","忆","水","舞","琦","汐","华","郁","心","韵","然","嫣"
	};
	
}
