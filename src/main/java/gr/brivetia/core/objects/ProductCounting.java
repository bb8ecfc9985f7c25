/*
 * Holds the data for one product entry as mutable state: codes, descriptive text, float
 * quantities, prices in both float and String form, int stock counts, flags, an image list, a Gson
 * JsonArray of prices and a list of Sortiment. An object is built either empty and filled by
 * setters, or through one positional constructor with 43 arguments. Apart from hasCartGroup and
 * addImage, every method reads or writes a single field. No method derives one value from another,
 * so fields that overlap, such as price, price_clean, currentPrice and discount, stay exactly as
 * callers set them.
 */
package gr.brivetia.core.objects;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class ProductCounting {
    private String code;
    private String url;
    private String code2;
    private String description;
    private String mdescription;
    /**
     * Quantities are floats, so fractions such as 0.5 can be stored. Nothing here checks that
     * portion lies between minPortion and maxPortion or is a multiple of multiplePortion.
     */
    private float portion;
    private float multiplePortion;
    private float minPortion;
    private float maxPortion;

    private String brandCode;
    private String dimension;
    private String type;
    private String typeAlias;
    /**
     * Stock counts are ints and are 0 on an object from the no-argument constructor.
     */
    private int avail1;
    private int box;
    private int pallet;
    private String ItemGID;
    private boolean full;
    private String brandUrl;
    private String wetGrip;
    private String consumption;
    private float noise;
    private float price;
    private float price_clean;
    private float discount;
    /**
     * Starts as an empty list, so addImage works on a freshly built object without a null check.
     */
    private ArrayList<String> images= new ArrayList<>();
    private String pricePerType;
    private String fpa;
    private String comments;
    private String neto;
    /**
     * Kept as text, unlike discount, which is a float; nothing here converts between the two.
     */
    private String specialOfferPercentage;
    private String cartGroup;
    private String pack;
    private String currentPrice;
    private String mainSortiment;
    private String subSortiment;
    /**
     * The Gson JsonArray is held by reference, and getPrices returns that same instance, so
     * changes made through it alter this product.
     */
    private JsonArray prices;
    private String statsMainCategory;
    private String statsSubCategory;
    private String mcategory;

    public String getMcategory() {
        return mcategory;
    }

    public void setMcategory(String mcategory) {
        this.mcategory = mcategory;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getStatsMainCategory() {
        return statsMainCategory;
    }

    public void setStatsMainCategory(String statsMainCategory) {
        this.statsMainCategory = statsMainCategory;
    }

    public String getStatsSubCategory() {
        return statsSubCategory;
    }

    public void setStatsSubCategory(String statsSubCategory) {
        this.statsSubCategory = statsSubCategory;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public JsonArray getPrices() {
        return prices;
    }

    public void setPrices(JsonArray prices) {
        this.prices = prices;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * True only when cartGroup holds a non-whitespace character. Null, "" and "   " all give
     * false, while " A " gives true, because trim() strips only the ends.
     */
    public boolean hasCartGroup(){
        return cartGroup!=null && !cartGroup.trim().isEmpty();
    }
    public String getCartGroup() {
        return cartGroup;
    }

    public void setCartGroup(String cartGroup) {
        this.cartGroup = cartGroup;
    }

    /**
     * The getter is hasSortiments() rather than an is- or get- name. The flag is set independently
     * of the sortiments list, so it can be true while that list is null or empty.
     */
    private boolean hasSortiments;
    public boolean hasSortiments() {
        return hasSortiments;
    }

    public void setHasSortiments(boolean hasSortiments) {
        this.hasSortiments = hasSortiments;
    }

    public String getMainSortiment() {
        return mainSortiment;
    }

    public void setMainSortiment(String mainSortiment) {
        this.mainSortiment = mainSortiment;
    }

    public String getSubSortiment() {
        return subSortiment;
    }

    public void setSubSortiment(String subSortiment) {
        this.subSortiment = subSortiment;
    }

    /**
     * Returns the stored list itself, or null if none was set, so a caller that changes it changes
     * this product's list.
     */
    public List<Sortiment> getSortiments() {
        return sortiments;
    }

    public void setSortiments(List<Sortiment> sortiments) {
        this.sortiments = sortiments;
    }

    /**
     * Declared after its accessors, which Java allows. It has no initializer, so it is null on
     * objects built with the no-argument constructor.
     */
    private List<Sortiment> sortiments;
    /**
     * Uses a get prefix for a boolean, unlike the is-named accessors elsewhere in this class.
     */
    public boolean getFull(){
        return full;

    }

    public void setFull(boolean full){
        this.full=full;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    private boolean lowstock;
    /**
     * Explicitly false, and neither constructor has a parameter for it, so every new object starts
     * unexpanded until setExpanded runs.
     */
    private boolean expanded=false;
    private boolean specialOffer;
    private boolean isNew;

    public boolean isLowstock() {
        return lowstock;
    }

    public void setLowstock(boolean lowstock) {
        this.lowstock = lowstock;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMdescription() {
        return mdescription;
    }

    public void setMdescription(String mdescription) {
        this.mdescription = mdescription;
    }


    public ProductCounting() {
    }
    /**
     * Assigns fields from 43 arguments by position. Several neighbouring parameters share a type,
     * such as pallet and box (both int) or multiplePortion and minPortion (both float), so
     * swapping them still compiles. pallet comes before box here, although the fields are declared
     * in the other order. maxPortion has no parameter and stays 0f, while sortiments and prices
     * are stored by reference.
     */
    public ProductCounting(String code, String description, float portion, boolean lowstock,String url, float price, String consumption,String wetGrip,float noise,String brandCode, String dimension, String type,String typeAlias, int pallet, int box,float price_clean,String fpa,String ItemGID,boolean isNew, String brandUrl, int avail1,float multiplePortion,float minPortion,String neto,String specialOfferPercentage,boolean specialOffer,String comments,String pricePerType,boolean full,String code2,boolean hasSortiments,String mainSortiment,String subSortiment,List<Sortiment> sortiments,String cartGroup,boolean decimalPortion,String statsMainCategory,String statsSubCategory,String mcategory,JsonArray prices,String currentPrice,float discount,String pack) {
        this.code = code;
        this.description = description;
        this.portion=portion;
        this.lowstock=lowstock;
        this.url=url;
        this.mdescription=mdescription;
        this.price = price;
        this.consumption=consumption;
        this.wetGrip=wetGrip;
        this.noise=noise;
        this.brandCode=brandCode;
        this.dimension = dimension;
        this.type = type;
        this.typeAlias=typeAlias;
        this.pallet = pallet;
        this.box = box;
        this.price_clean=price_clean;
        this.fpa=fpa;
        this.ItemGID=ItemGID;
        this.isNew=isNew;
        this.brandUrl=brandUrl;
        this.avail1=avail1;
        this.multiplePortion=multiplePortion;
        this.minPortion=minPortion;
        this.neto=neto;
        this.specialOfferPercentage=specialOfferPercentage;
        this.specialOffer=specialOffer;
        this.comments=comments;
        this.pricePerType=pricePerType;
        this.full=full;
        this.code2=code2;
        // Replaces the initializer's list with a new empty one, so images are never taken from
        // constructor arguments and must be added afterwards with addImage or setImages.
        this.images= new ArrayList<>();
        this.hasSortiments=hasSortiments;
        this.mainSortiment=mainSortiment;
        this.subSortiment=subSortiment;
        this.sortiments=sortiments;
        this.cartGroup=cartGroup;
        this.decimalPortion=decimalPortion;
        this.statsMainCategory=statsMainCategory;
        this.statsSubCategory=statsSubCategory;
        this.mcategory=mcategory;
        this.prices=prices;
        this.currentPrice=currentPrice;
        this.discount=discount;
        this.pack=pack;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getWetGrip() {
        return wetGrip;
    }

    public void setWetGrip(String wetGrip) {
        this.wetGrip = wetGrip;
    }

    public float getNoise() {
        return noise;
    }

    public void setNoise(float noise) {
        this.noise = noise;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getType() {
        return type;
    }
    public String getPricePerType(){
        return pricePerType;
    }
    public void setPricePerType(String pricePerType){
        this.pricePerType=pricePerType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeAlias() {
        return typeAlias;
    }

    public void setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
    }

    public int getPallet() {
        return pallet;
    }

    public void setPallet(int pallet) {
        this.pallet = pallet;
    }

    public int getBox(){
        return box;
    }
    public void setBox(int box){
        this.box=box;
    }

    /**
     * price_clean is a separate float next to price; nothing here computes one from the other or
     * from discount.
     */
    public float getPrice_clean() { return price_clean; }
    public void setPrice_clean(float price_clean) { this.price_clean = price_clean; }

    public String getFpa() {
        return fpa;
    }

    public void setFpa(String fpa) {
        this.fpa = fpa;
    }

    public String getItemGID(){
        return ItemGID;
    }

    /**
     * Assigns without this. because the parameter itemGID differs in case from the field ItemGID.
     */
    public void setItemGID(String itemGID){
        ItemGID=itemGID;
    }

    public boolean isNew(){
        return isNew;
    }
    public void setNew(boolean aNew){
        isNew=aNew;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer= specialOffer;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String url) {
        this.brandUrl = url;
    }

    public int getAvail1() {
        return avail1;
    }

    public void setAvail1(int avail1) {
        this.avail1 = avail1;
    }

    public String getNeto() {
        return neto;
    }

    public void setNeto(String neto) {
        this.neto = neto;
    }

    public String getSpecialOfferPercentage() {
        return specialOfferPercentage;
    }

    public void setSpecialOfferPercentage(String specialOfferPercentage) {
        this.specialOfferPercentage=specialOfferPercentage;
    }
    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    /**
     * Returns the live list, not a copy, so adding to it through this getter changes the product
     * directly. It can be null after setImages(null).
     */
    public ArrayList<String> getImages() {
        return images;
    }
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
    /**
     * Creates the list on demand if setImages stored null, so adding never fails for that reason.
     * Duplicates are kept: adding the same uri twice leaves two entries.
     */
    public void addImage(String uri){
        if(images==null)
            images = new ArrayList<>();

        images.add(uri);
    }
    public float getPortion() {
        return portion;
    }

    public void setPortion(float portion) {
        this.portion = portion;
    }
    public float getMultiplePortion() {
        return multiplePortion;
    }

    public void setMultiplePortion(float multiplePortion) {
        this.multiplePortion = multiplePortion;
    }

    public float getMinPortion() {
        return minPortion;
    }

    public void setMinPortion(float minPortion) {
        this.minPortion = minPortion;
    }
    /**
     * maxPortion is set only through setMaxPortion, so objects from either constructor report 0f
     * until that call.
     */
    public float getMaxPortion() {
        return maxPortion;
    }

    public void setMaxPortion(float maxPortion) {
        this.maxPortion = maxPortion;
    }

    /**
     * Declared at the end of the class but set like any other field: false by default, or taken
     * from the constructor's decimalPortion argument.
     */
    private boolean decimalPortion;

    public boolean isDecimalPortion(){
        return decimalPortion;
    }
    public void setDecimalPortion(boolean isDecimalPortion){
        decimalPortion= isDecimalPortion;
    }
}
