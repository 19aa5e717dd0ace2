/*
 * Holds one drawer row's fixed title, which DrawerListAdapter reads to fill the row's text view.
 */
package com.slidermenu.list;

/**
 * One row of the side drawer: a language whose favourites the row opens.
 */
public class DrawerItem {

    private final String title;

    public DrawerItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
