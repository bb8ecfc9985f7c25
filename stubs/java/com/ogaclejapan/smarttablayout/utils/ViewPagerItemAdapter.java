// A small stand-in for com.ogaclejapan.smarttablayout:utils-v4 (ViewPagerItemAdapter), not the real
// library: the served one is built on the old support library. The app only names the type.
package com.ogaclejapan.smarttablayout.utils;

public class ViewPagerItemAdapter {
}
