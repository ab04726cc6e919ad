/*
 * Describes one menu entry: an icon resource id, its label and the class to open. The shorter
 * constructors leave the icon at 0 and the class null.
 */
package com.lorrovia.attendance.bean;

/**
 * 菜单项: 图标资源, 文字, 点击后打开的界面
 */
public class MenuInfo {
    private int menuIcon;
    private String menuText;
    /**
     * cla stays null unless the three-argument constructor is used, so callers must check it
     * before opening anything.
     */
    private Class<?> cla;

    public MenuInfo() {
    }

    public MenuInfo(String menuText) {
        this.menuText = menuText;
    }

    public MenuInfo(int menuIcon, String menuText) {
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    public MenuInfo(int menuIcon, String menuText, Class<?> cla) {
        this.menuIcon = menuIcon;
        this.menuText = menuText;
        this.cla = cla;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuText() {
        return menuText;
    }

    public Class<?> getCla() {
        return cla;
    }
}
