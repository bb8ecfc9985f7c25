/*
 * Holds one catalogue item as a mutable bean: codes, descriptions, several prices and discounts,
 * stock and availability counts, portion limits, display flags, images and an optional list of
 * Sortiment entries. Objects are built either empty and filled through setters, or in one step by
 * the long constructor, which covers most but not all fields. Apart from hasCartGroup and
 * addImage, every method only reads or writes a single field, with no checks or derived values.
 * The prices field is a Gson JsonArray, so its contents are neither typed nor validated here.
 */
package gr.brivetia.core.objects;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/**
 * No field is final and no setter validates its argument, so any combination of values, including
 * nulls and negative numbers, can be stored.
 */
public class ProductOrder {

    private String         code;
    private String         description;
    /**
     * A float, so fractional quantities fit. The decimalPortion flag is stored separately, and
     * nothing here checks that portion is whole when that flag is false.
     */
    private float          portion;
    private boolean        lowstock;
    private String         url;
    private String         mdescription;
    /**
     * An unset price reads as 0.0f, which cannot be told apart from a real zero price. The same
     * holds for every other float field, whether or not it has an explicit initializer.
     */
    private float          price                  = 0.0f;
    private String         consumption;
    private String         wetGrip;
    private float          noise                  = 0.0f;
    private String         brandCode;
    private String         dimension;
    private String         type;
    private String         typeAlias;
    /**
     * Whole-number counts, which default to 0 when not given.
     */
    private int            pallet;
    private int            box;
    private float          price_clean            = 0.0f;
    private float          discountPrice1         = 0.0f;
    private float          discountPrice2         = 0.0f;
    private String         fpa;
    /**
     * The only field starting with a capital letter; it is reached through getItemGID and
     * setItemGID, and the constructor parameter is itemGID.
     */
    private String         ItemGID;
    /**
     * The setter for this flag is setNew, not setIsNew, while the getter is isNew.
     */
    private boolean        isNew;
    private boolean        specialOffer;
    private String         brandUrl;
    private int            avail1;
    /**
     * multiplePortion, minPortion and maxPortion are stored as plain floats; nothing here checks
     * that min is at most max or that portion respects them.
     */
    private float          multiplePortion;
    private float          minPortion;
    /**
     * Not a constructor parameter, so it stays 0.0f unless setMaxPortion is called.
     */
    private float          maxPortion             = 0.0f;
    private String         neto;
    private String         specialOfferPercentage;
    private String         comments;
    private String         pricePerType;
    private boolean        full;
    private String         code2;
    /**
     * Not set by either constructor; it starts false and changes only through setExpanded.
     */
    private boolean        expanded               = false;
    /**
     * Starts as an empty list so addImage and getImages work on a fresh object; setImages can
     * still replace it with null.
     */
    private ArrayList<String> images               = new ArrayList<>();
    /**
     * Set independently of the sortiments list: the flag can be true while the list is null or
     * empty, and the reverse, so callers must check both.
     */
    private boolean        hasSortiments;
    private List<Sortiment> sortiments;
    private String         mainSortiment;
    private String         subSortiment;
    private String         cartGroup;
    private boolean        decimalPortion;
    private String         statsMainCategory;
    private String         statsSubCategory;
    private String         mcategory;
    /**
     * Kept as a raw Gson array; entries are passed through without being parsed, separate from the
     * float price fields.
     */
    private JsonArray      prices;
    private String         currentPrice;
    /**
     * Another float that defaults to zero when never set; nothing here applies it to any price.
     */
    private float          discount;
    private String         pack;
    private boolean        bestSeller;
    private int            avail2;

    /**
     * Leaves every field at its default: null strings and lists, zero numbers, false flags, an
     * empty images list and expanded false.
     */
    public ProductOrder() {

    }

    /**
     * Copies each argument straight into its field. Parameter order does not follow field order:
     * specialOffer comes after specialOfferPercentage, and discountPrice1 and discountPrice2 sit
     * near the end. Many neighbouring parameters share a type (float, String, boolean), so two
     * swapped arguments compile silently. expanded and maxPortion are not parameters and keep
     * false and 0.0f.
     */
    public ProductOrder(String code, String description, float portion, boolean lowstock, String url, float price, String consumption, String wetGrip, float noise, String brandCode, String dimension, String type, String typeAlias, int pallet, int box, float price_clean, String fpa, String itemGID, boolean isNew, String brandUrl, int avail1, float multiplePortion, float minPortion, String neto, String specialOfferPercentage, boolean specialOffer, String comments, String pricePerType, boolean full, String code2, boolean hasSortiments, String mainSortiment, String subSortiment, List<Sortiment> sortiments, String cartGroup, boolean decimalPortion, String statsMainCategory, String statsSubCategory, String mcategory, JsonArray prices, String currentPrice, float discount, String pack, float discountPrice1, float discountPrice2, boolean bestSeller, int avail2) {
        this.code = code;
        this.description = description;
        this.portion = portion;
        this.lowstock = lowstock;
        this.url = url;
        this.mdescription=mdescription;
        this.price = price;
        this.consumption = consumption;
        this.wetGrip = wetGrip;
        this.noise = noise;
        this.brandCode = brandCode;
        this.dimension = dimension;
        this.type = type;
        this.typeAlias = typeAlias;
        this.pallet = pallet;
        this.box = box;
        this.price_clean = price_clean;
        this.fpa = fpa;
        this.ItemGID = itemGID;
        this.isNew = isNew;
        this.brandUrl = brandUrl;
        this.avail1 = avail1;
        this.multiplePortion = multiplePortion;
        this.minPortion = minPortion;
        this.neto = neto;
        this.specialOfferPercentage = specialOfferPercentage;
        this.specialOffer = specialOffer;
        this.comments = comments;
        this.pricePerType = pricePerType;
        this.full = full;
        this.code2 = code2;
        // Replaces the initializer's list with another empty one, so a new object never starts
        // with images; add them afterwards through addImage or setImages.
        this.images = new ArrayList<>();
        this.hasSortiments = hasSortiments;
        this.mainSortiment = mainSortiment;
        this.subSortiment = subSortiment;
        // Stores the caller's list reference as given, which may be null, without setting the
        // hasSortiments flag from it.
        this.sortiments = sortiments;
        this.cartGroup = cartGroup;
        this.decimalPortion = decimalPortion;
        this.statsMainCategory = statsMainCategory;
        this.statsSubCategory = statsSubCategory;
        this.mcategory = mcategory;
        // Stores the caller's array reference, so later changes made through that reference are
        // seen here.
        this.prices = prices;
        this.currentPrice = currentPrice;
        this.discount = discount;
        this.pack = pack;
        this.discountPrice1 = discountPrice1;
        this.discountPrice2 = discountPrice2;
        this.bestSeller = bestSeller;
        this.avail2 = avail2;
    }

    public String getMcategory() {
        return mcategory;
    }

    public void setMcategory(String mcategory) {
        this.mcategory = mcategory;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getStatsMainCategory() {
        return statsMainCategory;
    }

    public void setStatsMainCategory(String statsMainCategory) {
        this.statsMainCategory = statsMainCategory;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public boolean isBestSeller() {
        return bestSeller;
    }

    public void setBestSeller(boolean bestSeller) {
        this.bestSeller = bestSeller;
    }

    public String getStatsSubCategory() {
        return statsSubCategory;
    }

    public void setStatsSubCategory(String statsSubCategory) {
        this.statsSubCategory = statsSubCategory;
    }

    public int getAvail2() {
        return avail2;
    }

    public void setAvail2(int avail2) {
        this.avail2 = avail2;
    }

    public JsonArray getPrices() {
        return prices;
    }

    public void setPrices(JsonArray prices) {
        this.prices = prices;
    }

    public float getDiscountPrice1() {
        return discountPrice1;
    }

    public void setDiscountPrice1(float discountPrice1) {
        this.discountPrice1 = discountPrice1;
    }

    public float getDiscountPrice2() {
        return discountPrice2;
    }

    public void setDiscountPrice2(float discountPrice2) {
        this.discountPrice2 = discountPrice2;
    }

    /**
     * A String, kept apart from the float price field; nothing in this class keeps the two
     * consistent.
     */
    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * True only for a non-null group with at least one non-whitespace character. For example,
     * null, "" and "   " give false, while " A " gives true.
     */
    public boolean hasCartGroup() {
        return cartGroup != null && !cartGroup.trim().isEmpty();
    }

    public String getCartGroup() {
        return cartGroup;
    }

    public void setCartGroup(String cartGroup) {
        this.cartGroup = cartGroup;
    }

    /**
     * Returns the stored flag only; it does not look at the sortiments list.
     */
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

    public List<Sortiment> getSortiments() {
        return sortiments;
    }

    public void setSortiments(List<Sortiment> sortiments) {
        this.sortiments = sortiments;
    }

    /**
     * A boolean getter named with get rather than is, unlike the other flags here.
     */
    public boolean getFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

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

    public String getPricePerType() {
        return pricePerType;
    }

    public void setPricePerType(String pricePerType) {
        this.pricePerType = pricePerType;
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

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public float getPrice_clean() {
        return price_clean;
    }

    public void setPrice_clean(float price_clean) {
        this.price_clean = price_clean;
    }

    public String getFpa() {
        return fpa;
    }

    public void setFpa(String fpa) {
        this.fpa = fpa;
    }

    /**
     * Returns the capitalised field, which may be null on an object built empty.
     */
    public String getItemGID() {
        return ItemGID;
    }

    public void setItemGID(String itemGID) {
        ItemGID = itemGID;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Sets the field read by isNew.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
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
        this.specialOfferPercentage = specialOfferPercentage;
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
     * Returns the stored list itself, not a copy, so callers that add to or clear it change this
     * object.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Stores the reference as given. Passing null is allowed, and addImage will create a new list
     * on its next call.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    /**
     * Appends to the image list, creating a new empty list first if it is null, for example after
     * setImages(null). Duplicates and null entries are kept as given, since ArrayList accepts
     * both.
     */
    public void addImage(String uri) {
        if (images == null) {
            images = new ArrayList<>();
        }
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
     * Reads 0.0f when never set; this class gives zero no special meaning.
     */
    public float getMaxPortion() {
        return maxPortion;
    }

    public void setMaxPortion(float maxPortion) {
        this.maxPortion = maxPortion;
    }

    /**
     * Only a stored flag; it does not round or check the portion value.
     */
    public boolean isDecimalPortion() {
        return decimalPortion;
    }

    public void setDecimalPortion(boolean decimalPortion) {
        this.decimalPortion = decimalPortion;
    }
}
