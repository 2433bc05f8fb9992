/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener; not served by any registry):
 * what CommonTabLayout shows for one tab, its title and its icons when selected and not.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
