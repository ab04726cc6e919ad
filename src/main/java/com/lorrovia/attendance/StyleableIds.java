/*
 * Holds fixed int tables for two custom views' attributes; each index constant names one position
 * in the array with the same prefix, so the constants and the array order must stay in step.
 */
package com.lorrovia.attendance;

/*
 * 作用: res/values/attrs.xml 中自定义控件属性的索引
 * 
 * */
public final class StyleableIds {
	public static final int CircleImageView_border_width = 0;  
    public static final int CircleImageView_border_color = 1; 
    
    public static final int ExpandableLayout_el_headerLayout = 0;  
	public static final int ExpandableLayout_el_contentLayout = 1;  
	public static final int ExpandableLayout_el_duration      = 2;  
    
	public static final int[] CircleImageView = new int[] { 
			2130771968,
			2130771969 };
	public static final int[] ExpandableLayout = new int[] {
			2130771970,
			2130771971,
			2130771972};
}
