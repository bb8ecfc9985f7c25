/*
 * Holds one named setting as a row of the settings table, with Room filling and reading every
 * field through its getter and setter. Column names are the field names exactly, including the
 * capitalised MoreButton. The two converters named on the class turn colors and levels into and
 * out of TEXT. All other values are plain strings or boxed numbers and flags, stored as nullable
 * columns.
 */
package gr.brivetia.core.objects;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.google.gson.JsonElement;

import gr.brivetia.core.utils.StringListConverter;
import gr.brivetia.core.utils.StringMapConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One named setting from the server, stored as a row of the settings table. Boxed fields stay null
 * until set, so a row read back keeps SQL NULL apart from 0 or false. colors starts as an empty map
 * and is filled one entry at a time through setElementInColors.
 */
@Entity(tableName = "settings")
@TypeConverters({StringMapConverter.class, StringListConverter.class})
public class SettingsO {

    // The setting name is the whole key: each name has at most one row, and the column is NOT
    // NULL, which matches @NonNull here.
    @PrimaryKey
    @NonNull
    private String name;
    private String time;
    // plusAftertime and plusBeforetime sit in nullable INTEGER columns. A caller that unboxes them
    // to int must check for null first, or an unset value throws NullPointerException.
    private Integer plusAftertime;
    private Integer plusBeforetime;
    private String logo;
    private String mainColor;
    private String textColor;
    private String buttonColor;
    private String tabColor;
    private String sideMenuColor;
    private String headerColor;
    private String email;
    private String map;
    private String phone;
    private String fax;
    private String site;
    private String address;
    // status, enable_text, header and tabIcons are stored as 1, 0 or NULL. A null from their
    // getters means the value was never set, which is not the same as false.
    private Boolean status;
    private Boolean enable_text;
    private String multiAddress;
    // mainScreen, tabs, tabsMenu and layout are boxed like the numbers above, so 0 and unset stay
    // apart after a round trip through the table.
    private Integer mainScreen;
    private Boolean header;
    private Integer tabs;
    private Integer tabsMenu;
    private Integer layout;
    private Boolean tabIcons;
    private String navigationButtonColor;
    private String navigationButtontextColor;
    private String actionBarColor;
    private String saveButton;
    private String cancelButton;
    private String orderButton;
    // The capital letter is part of the column name as well. getMoreButton and setMoreButton still
    // map to this field, so renaming the field also renames the column and must be matched in the
    // table definition.
    private String MoreButton;
    private String backgroundColor;
    private String newsDateBackgroundColor;
    private String newsDateTextColor;
    private String tabsTextColor;
    private String textColorSideMenu;
    private String checkoutHeaderTextColor;
    private String discount;
    private String facebook;
    private String youtube;
    private String instagram;
    private String linkedin;
    // The initial empty map lets setElementInColors work on a freshly built object without calling
    // setColors first. The whole map is kept in the one colors TEXT column.
    private Map<String, String> colors = new HashMap<>();
    // Unlike colors, levels has no starting value, so getLevels returns null until setLevels is
    // called or a stored row supplies it.
    private List<String> levels;

    /**
     * Stores the element's string value under key, replacing any earlier value for that key. For
     * example "mainColor" with "#ff0000" makes getColors().get("mainColor") return "#ff0000".
     */
    public void setElementInColors(String key, JsonElement value) {
        // getAsString accepts a string, number or boolean primitive, so a number 5 is stored as
        // "5". A JSON object, JsonNull, or an array that does not hold exactly one element throws
        // instead. A null value reference throws NullPointerException.
        colors.put(key, value.getAsString());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getPlusAftertime() {
        return plusAftertime;
    }

    public void setPlusAftertime(Integer plusAftertime) {
        this.plusAftertime = plusAftertime;
    }

    public Integer getPlusBeforetime() {
        return plusBeforetime;
    }

    public void setPlusBeforetime(Integer plusBeforetime) {
        this.plusBeforetime = plusBeforetime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getTabColor() {
        return tabColor;
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
    }

    public String getSideMenuColor() {
        return sideMenuColor;
    }

    public void setSideMenuColor(String sideMenuColor) {
        this.sideMenuColor = sideMenuColor;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Boolean getEnable_text() {
        return enable_text;
    }

    public void setEnable_text(Boolean enable_text) {
        this.enable_text = enable_text;
    }

    public String getMultiAddress() {
        return multiAddress;
    }

    public void setMultiAddress(String multiAddress) {
        this.multiAddress = multiAddress;
    }

    public Integer getMainScreen() {
        return mainScreen;
    }

    public void setMainScreen(Integer mainScreen) {
        this.mainScreen = mainScreen;
    }

    public Boolean getHeader() {
        return header;
    }

    public void setHeader(Boolean header) {
        this.header = header;
    }

    public Integer getTabs() {
        return tabs;
    }

    public void setTabs(Integer tabs) {
        this.tabs = tabs;
    }

    public Integer getTabsMenu() {
        return tabsMenu;
    }

    public void setTabsMenu(Integer tabsMenu) {
        this.tabsMenu = tabsMenu;
    }

    public Integer getLayout() {
        return layout;
    }

    public void setLayout(Integer layout) {
        this.layout = layout;
    }

    public Boolean getTabIcons() {
        return tabIcons;
    }

    public void setTabIcons(Boolean tabIcons) {
        this.tabIcons = tabIcons;
    }

    public String getNavigationButtonColor() {
        return navigationButtonColor;
    }

    public void setNavigationButtonColor(String navigationButtonColor) {
        this.navigationButtonColor = navigationButtonColor;
    }

    public String getNavigationButtontextColor() {
        return navigationButtontextColor;
    }

    public void setNavigationButtontextColor(String navigationButtontextColor) {
        this.navigationButtontextColor = navigationButtontextColor;
    }

    public String getActionBarColor() {
        return actionBarColor;
    }

    public void setActionBarColor(String actionBarColor) {
        this.actionBarColor = actionBarColor;
    }

    public String getSaveButton() {
        return saveButton;
    }

    public void setSaveButton(String saveButton) {
        this.saveButton = saveButton;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public void setCancelButton(String cancelButton) {
        this.cancelButton = cancelButton;
    }

    public String getOrderButton() {
        return orderButton;
    }

    public void setOrderButton(String orderButton) {
        this.orderButton = orderButton;
    }

    public String getMoreButton() {
        return MoreButton;
    }

    public void setMoreButton(String MoreButton) {
        this.MoreButton = MoreButton;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getNewsDateBackgroundColor() {
        return newsDateBackgroundColor;
    }

    public void setNewsDateBackgroundColor(String newsDateBackgroundColor) {
        this.newsDateBackgroundColor = newsDateBackgroundColor;
    }

    public String getNewsDateTextColor() {
        return newsDateTextColor;
    }

    public void setNewsDateTextColor(String newsDateTextColor) {
        this.newsDateTextColor = newsDateTextColor;
    }

    public String getTabsTextColor() {
        return tabsTextColor;
    }

    public void setTabsTextColor(String tabsTextColor) {
        this.tabsTextColor = tabsTextColor;
    }

    public String getTextColorSideMenu() {
        return textColorSideMenu;
    }

    public void setTextColorSideMenu(String textColorSideMenu) {
        this.textColorSideMenu = textColorSideMenu;
    }

    public String getCheckoutHeaderTextColor() {
        return checkoutHeaderTextColor;
    }

    public void setCheckoutHeaderTextColor(String checkoutHeaderTextColor) {
        this.checkoutHeaderTextColor = checkoutHeaderTextColor;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    // Returns the field itself, not a copy, so a put through the returned map changes this
    // setting's colors directly.
    public Map<String, String> getColors() {
        return colors;
    }

    // Replaces the map outright. After setColors(null), setElementInColors throws
    // NullPointerException until a new map is set.
    public void setColors(Map<String, String> colors) {
        this.colors = colors;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }
}
