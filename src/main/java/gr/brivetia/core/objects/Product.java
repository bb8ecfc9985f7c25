/*
 * Holds one catalogue item as a flat set of mutable fields and lets Android pass it between
 * components as a Parcelable. A product is built empty, from a code alone, or through one of two
 * long field constructors, then read and changed through plain getters and setters. writeToParcel
 * emits every instance field in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two sequences must always change together.
 * Two values are handed off on the way: the prices JsonArray passes through Converters as a
 * string, and the sortiments list passes through Sortiment.CREATOR.
 */
package gr.brivetia.core.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {
    /**
     * Compile-time constant: other classes that read it get the value true copied in when they are
     * compiled, so changing it here requires rebuilding those classes too. Because it is static,
     * it takes no part in parceling.
     */
    public static final boolean UPDATE_PRICES = true;

    /**
     * Nullable wrapper types, unlike the other flags, so each can hold null as well as true and
     * false. Every constructor starts them at true and false, and the parcel format keeps all
     * three states.
     */
    private Boolean animated;
    private Boolean full;

    private String code;
    private String description;
    private int box;
    private String url;
    private int order;
    private float price;
    private String brand;
    private String barcode;
    private String consumption;
    private String wetGrip;
    private float noise;
    private String dimension;
    private String dimension2;
    private String ixodesCriterio;
    private String type;
    private int pallet;
    private boolean lowstock;
    private float discount;
    private float price_clean;
    private String fpa;
    private String characteristics;
    private String familyCode;
    private String groupCode;
    private String categoryCode;
    private String subcategoryCode;
    private String categoryDescr;
    private String brandCode;
    private String speedIndexCode;
    private String lubricantsBrand;
    private boolean specialOffer;
    private String typeAlias;
    private String ItemGID;
    private String brandUrl;
    private int avail1;
    private int avail2;
    private boolean isNew;
    private String specialCategoryCode;
    private String position;
    private String neto;
    private String deliveryDate;
    private String extraCharges;
    private String specialOfferPercentage;
    private String code2;
    private float portion;
    private float multiplePortion;
    private float minPortion;
    private boolean decimalPortion;
    private boolean gama;
    private String comments;
    private String pricePerType;
    private String documents;
    private String extras;
    private String tags;
    private String relative;
    private boolean hasSortiments;
    private String mainSortiment;
    private String subSortiment;
    /**
     * Travels element by element through Sortiment.CREATOR. It is independent of hasSortiments, a
     * separate flag that nothing here derives from this list.
     */
    private List<Sortiment> sortiments;
    private String cartGroup;
    /**
     * Crosses the parcel as a string through Converters and is turned back into a JsonArray on
     * read. The getter and setter hand over this same object, so edits to it show up in later
     * parcels.
     */
    private JsonArray prices;
    private String currentPrice;
    private String fcode;
    private String fdescription;
    private String statsMainCategory;
    private String statsSubCategory;
    private String mcategory;
    private String pack;
    private boolean bestSeller;
    private float discountPrice1;
    private float discountPrice2;
    private boolean antigama;
    private boolean active;

    private String monada;
    private String team;
    private String master;
    private String detailDescription;
    private String monadapack;

    /**
     * Leaves every field except animated and full at its Java default: null for strings, the list
     * and the JsonArray, 0 for numbers, and false for primitive flags.
     */
    public Product() {
        animated = true;
        full = false;
    }

    /**
     * Same defaults as the no-argument constructor except for code. team is set to null
     * explicitly, which matches its default.
     */
    public Product(String code) {
        animated = true;
        full = false;
        this.code = code;
        this.team = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel stores no field names,
     * so a read that is moved, added or dropped on one side alone shifts every later value, for
     * example a float read where a String was written. animated and full get defaults first, and
     * those defaults are then replaced by the bytes read near the end.
     */
    protected Product(Parcel in) {
        animated = true;
        full = false;
        code = in.readString();
        code2 = in.readString();
        description = in.readString();
        monada = in.readString();
        team = in.readString();
        order = in.readInt();
        master = in.readString();
        detailDescription = in.readString();
        monadapack = in.readString();
        type = in.readString();
        typeAlias = in.readString();
        pallet = in.readInt();
        box = in.readInt();
        url = in.readString();
        portion = in.readFloat();
        // Primitive flags arrive as one byte each. Any nonzero byte reads as true, and only 0
        // reads as false.
        lowstock = in.readByte() != 0;
        active = in.readByte() != 0;
        price = in.readFloat();
        price_clean = in.readFloat();
        brand = in.readString();
        fpa = in.readString();
        barcode = in.readString();
        consumption = in.readString();
        wetGrip = in.readString();
        noise = in.readFloat();
        dimension = in.readString();
        dimension2 = in.readString();
        ixodesCriterio = in.readString();
        familyCode = in.readString();
        groupCode = in.readString();
        categoryCode = in.readString();
        subcategoryCode = in.readString();
        specialCategoryCode = in.readString();
        lubricantsBrand = in.readString();
        brandCode = in.readString();
        categoryDescr = in.readString();
        speedIndexCode = in.readString();
        specialOffer = in.readByte() != 0;
        discount = in.readFloat();
        characteristics = in.readString();
        ItemGID = in.readString();
        brandUrl = in.readString();
        avail1 = in.readInt();
        avail2 = in.readInt();
        isNew = in.readByte() != 0;
        position = in.readString();
        neto = in.readString();
        multiplePortion = in.readFloat();
        minPortion = in.readFloat();
        deliveryDate = in.readString();
        extraCharges = in.readString();
        specialOfferPercentage = in.readString();
        gama = in.readByte() != 0;
        comments = in.readString();
        pricePerType = in.readString();
        documents = in.readString();
        extras = in.readString();
        tags = in.readString();
        relative = in.readString();
        // nullable Booleans are stored as 0 = null, 1 = true, 2 = false
        byte tmpAnimated = in.readByte();
        // Example: a byte of 2 is not 0, so the second test runs and 2 == 1 is false, giving
        // Boolean.FALSE. A byte of 0 restores null.
        animated = tmpAnimated == 0 ? null : tmpAnimated == 1;
        byte tmpFull = in.readByte();
        full = tmpFull == 0 ? null : tmpFull == 1;
        hasSortiments = in.readByte() != 0;
        mainSortiment = in.readString();
        subSortiment = in.readString();
        // readTypedList fills this fresh list in place, so after unparceling sortiments is never
        // null, even if it was null when written.
        sortiments = new ArrayList<>();
        in.readTypedList(sortiments, Sortiment.CREATOR);
        cartGroup = in.readString();
        decimalPortion = in.readByte() != 0;
        statsMainCategory = in.readString();
        statsSubCategory = in.readString();
        mcategory = in.readString();
        fcode = in.readString();
        fdescription = in.readString();
        // The string read here must be the one Converters.fromJsonArrayString produced at the
        // matching write position; prices is rebuilt from it.
        prices = Converters.fromStringJsonArray(in.readString());
        currentPrice = in.readString();
        pack = in.readString();
        discountPrice1 = in.readFloat();
        discountPrice2 = in.readFloat();
        bestSeller = in.readByte() != 0;
        antigama = in.readByte() != 0;
    }

    /**
     * Maps its parameters onto fields, some under other names: neos to isNew, specofferdiscount to
     * specialOfferPercentage, multiple and min to multiplePortion and minPortion, itemgid to
     * ItemGID. Fields with no parameter keep their Java defaults until set. These include brand,
     * code2, order, familyCode, groupCode, categoryCode, subcategoryCode, fcode, fdescription,
     * active, discountPrice1, discountPrice2, bestSeller and avail2.
     */
    public Product(String code, String description, float portion, boolean lowstock, String url, float price, String consumption, String wetgrip, float noise, String brandCode, String dimension, String type, String typeAlias, int pallet, int box, float price_clean, String fpa, String itemgid, boolean neos, String brandurl, int avail1, float multiple, float min, String neto, String specofferdiscount, boolean specialoffer, String comments, String pricepertype, boolean full, boolean hassortiments, String mainsortiment, String subsortiment, List<Sortiment> sortiments, String cartgroup, boolean decimalportion, String mainstatcategory, String substatcategory, String mcategory, JsonArray prices, String currentprice, float discount, String pack) {
        this.animated = true;
        this.full = false;
        this.code = code;
        this.description = description;
        this.portion = portion;
        this.lowstock = lowstock;
        this.url = url;
        this.price = price;
        this.consumption = consumption;
        this.wetGrip = wetgrip;
        this.noise = noise;
        this.brandCode = brandCode;
        this.dimension = dimension;
        this.type = type;
        this.typeAlias = typeAlias;
        this.pallet = pallet;
        this.box = box;
        this.price_clean = price_clean;
        this.fpa = fpa;
        this.ItemGID = itemgid;
        this.isNew = neos;
        this.brandUrl = brandurl;
        this.avail1 = avail1;
        this.multiplePortion = multiple;
        this.minPortion = min;
        this.neto = neto;
        this.specialOfferPercentage = specofferdiscount;
        this.specialOffer = specialoffer;
        this.comments = comments;
        this.pricePerType = pricepertype;
        // Replaces the starting value of full with the argument. The argument is a primitive
        // boolean boxed on assignment, so a product built this way never starts with full as null.
        this.full = full;
        this.hasSortiments = hassortiments;
        this.mainSortiment = mainsortiment;
        this.subSortiment = subsortiment;
        // Stores the caller's list reference, not a copy. Later changes to that list show through
        // getSortiments and in any parcel written afterwards.
        this.sortiments = sortiments;
        this.cartGroup = cartgroup;
        this.decimalPortion = decimalportion;
        this.statsMainCategory = mainstatcategory;
        this.statsSubCategory = substatcategory;
        this.mcategory = mcategory;
        this.prices = prices;
        this.currentPrice = currentprice;
        this.discount = discount;
        this.pack = pack;
    }

    /**
     * Same mapping as the shorter field constructor, plus four values at the end: discount_price_0
     * goes to discountPrice1, discount_price_1 to discountPrice2, then bestseller and avail2.
     * Argument order matters because many neighbouring parameters share a type. For example, the
     * two trailing floats can be swapped without a compile error.
     */
    public Product(String code, String description, float portion, boolean lowstock, String url, float price, String consumption, String wetgrip, float noise, String brandCode, String dimension, String type, String typeAlias, int pallet, int box, float price_clean, String fpa, String itemgid, boolean neos, String brandurl, int avail1, float multiple, float min, String neto, String specofferdiscount, boolean specialoffer, String comments, String pricepertype, boolean full, boolean hassortiments, String mainsortiment, String subsortiment, List<Sortiment> sortiments, String cartgroup, boolean decimalportion, String mainstatcategory, String substatcategory, String mcategory, JsonArray prices, String currentprice, float discount, String pack, float discount_price_0, float discount_price_1, boolean bestseller, int avail2) {
        this.animated = true;
        this.full = false;
        this.code = code;
        this.description = description;
        this.portion = portion;
        this.lowstock = lowstock;
        this.url = url;
        this.price = price;
        this.consumption = consumption;
        this.wetGrip = wetgrip;
        this.noise = noise;
        this.brandCode = brandCode;
        this.dimension = dimension;
        this.type = type;
        this.typeAlias = typeAlias;
        this.pallet = pallet;
        this.box = box;
        this.price_clean = price_clean;
        this.fpa = fpa;
        this.ItemGID = itemgid;
        this.isNew = neos;
        this.brandUrl = brandurl;
        this.avail1 = avail1;
        this.multiplePortion = multiple;
        this.minPortion = min;
        this.neto = neto;
        this.specialOfferPercentage = specofferdiscount;
        this.specialOffer = specialoffer;
        this.comments = comments;
        this.pricePerType = pricepertype;
        this.full = full;
        this.hasSortiments = hassortiments;
        this.mainSortiment = mainsortiment;
        this.subSortiment = subsortiment;
        this.sortiments = sortiments;
        this.cartGroup = cartgroup;
        this.decimalPortion = decimalportion;
        this.statsMainCategory = mainstatcategory;
        this.statsSubCategory = substatcategory;
        this.mcategory = mcategory;
        this.prices = prices;
        this.currentPrice = currentprice;
        this.discount = discount;
        this.pack = pack;
        this.discountPrice1 = discount_price_0;
        this.discountPrice2 = discount_price_1;
        this.bestSeller = bestseller;
        this.avail2 = avail2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(code2);
        dest.writeString(description);
        dest.writeString(monada);
        dest.writeString(team);
        dest.writeInt(order);
        dest.writeString(master);
        dest.writeString(detailDescription);
        dest.writeString(monadapack);
        dest.writeString(type);
        dest.writeString(typeAlias);
        dest.writeInt(pallet);
        dest.writeInt(box);
        dest.writeString(url);
        dest.writeFloat(portion);
        // Each primitive flag becomes one byte, 1 or 0, and the reader turns it back with != 0.
        dest.writeByte((byte) (lowstock ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeFloat(price);
        dest.writeFloat(price_clean);
        dest.writeString(brand);
        dest.writeString(fpa);
        dest.writeString(barcode);
        dest.writeString(consumption);
        dest.writeString(wetGrip);
        dest.writeFloat(noise);
        dest.writeString(dimension);
        dest.writeString(dimension2);
        dest.writeString(ixodesCriterio);
        dest.writeString(familyCode);
        dest.writeString(groupCode);
        dest.writeString(categoryCode);
        dest.writeString(subcategoryCode);
        dest.writeString(specialCategoryCode);
        dest.writeString(lubricantsBrand);
        dest.writeString(brandCode);
        dest.writeString(categoryDescr);
        dest.writeString(speedIndexCode);
        dest.writeByte((byte) (specialOffer ? 1 : 0));
        dest.writeFloat(discount);
        dest.writeString(characteristics);
        dest.writeString(ItemGID);
        dest.writeString(brandUrl);
        dest.writeInt(avail1);
        dest.writeInt(avail2);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeString(position);
        dest.writeString(neto);
        dest.writeFloat(multiplePortion);
        dest.writeFloat(minPortion);
        dest.writeString(deliveryDate);
        dest.writeString(extraCharges);
        dest.writeString(specialOfferPercentage);
        dest.writeByte((byte) (gama ? 1 : 0));
        dest.writeString(comments);
        dest.writeString(pricePerType);
        dest.writeString(documents);
        dest.writeString(extras);
        dest.writeString(tags);
        dest.writeString(relative);
        // Tri-state encoding for the nullable Boolean: null writes 0, true writes 1, false writes
        // 2. For example, animated == false fails the null test and the true test, so 2 is
        // written. A plain 1/0 byte here would lose null.
        dest.writeByte((byte) (animated == null ? 0 : animated ? 1 : 2));
        dest.writeByte((byte) (full == null ? 0 : full ? 1 : 2));
        dest.writeByte((byte) (hasSortiments ? 1 : 0));
        dest.writeString(mainSortiment);
        dest.writeString(subSortiment);
        // Each element is written by its own writeToParcel, and the reader must use
        // Sortiment.CREATOR at this same position to match.
        dest.writeTypedList(sortiments);
        dest.writeString(cartGroup);
        dest.writeByte((byte) (decimalPortion ? 1 : 0));
        dest.writeString(statsMainCategory);
        dest.writeString(statsSubCategory);
        dest.writeString(mcategory);
        dest.writeString(fcode);
        dest.writeString(fdescription);
        // prices is flattened to a String by Converters so the Parcel holds only standard types.
        // The reader calls Converters.fromStringJsonArray at the same position.
        dest.writeString(Converters.fromJsonArrayString(prices));
        dest.writeString(currentPrice);
        dest.writeString(pack);
        dest.writeFloat(discountPrice1);
        dest.writeFloat(discountPrice2);
        dest.writeByte((byte) (bestSeller ? 1 : 0));
        dest.writeByte((byte) (antigama ? 1 : 0));
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild products from a Parcel.
     * createFromParcel hands the work to the protected Parcel constructor.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * True only when cartGroup holds at least one character other than spaces and control
     * characters. null gives false, "  " trims to "" and gives false, and " A " gives true. The
     * stored value is never trimmed, so getCartGroup still returns " A ".
     */
    public boolean hasCartGroup() {
        return this.cartGroup != null && !this.cartGroup.trim().isEmpty();
    }

    public String getCartGroup() {
        return cartGroup;
    }

    public void setCartGroup(String cartGroup) {
        this.cartGroup = cartGroup;
    }

    /**
     * Returns the held JsonArray itself. Changing it changes this product's prices and what the
     * next writeToParcel emits.
     */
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

    public String getFcode() {
        return fcode;
    }

    public void setFcode(String fcode) {
        this.fcode = fcode;
    }

    public boolean isBestSeller() {
        return bestSeller;
    }

    public void setBestSeller(boolean bestSeller) {
        this.bestSeller = bestSeller;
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

    public boolean isAntigama() {
        return antigama;
    }

    public void setAntigama(boolean antigama) {
        this.antigama = antigama;
    }

    public String getFdescription() {
        return fdescription;
    }

    public void setFdescription(String fdescription) {
        this.fdescription = fdescription;
    }

    /**
     * Returns the stored flag only; it is not computed from sortiments. A product can therefore
     * report true with an empty list, or false with a filled one.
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

    /**
     * Returns the held list itself, not a copy. After unparceling it is never null, but a product
     * built by the no-argument or code constructor returns null here until setSortiments is
     * called.
     */
    public List<Sortiment> getSortiments() {
        return sortiments;
    }

    public void setSortiments(List<Sortiment> sortiments) {
        this.sortiments = sortiments;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    /**
     * Can return null, either after setFull(null) or from a parcel that carried byte 0, so
     * unboxing the result into a boolean can throw NullPointerException.
     */
    public Boolean getFull() {
        return full;
    }

    public void setFull(Boolean full) {
        this.full = full;
    }

    /**
     * Can return null in the same ways as getFull. Every constructor starts it at true, but
     * setAnimated(null), or a parcel that carried null, leaves it null.
     */
    public Boolean getAnimated() {
        return animated;
    }

    public void setAnimated(Boolean animated) {
        this.animated = animated;
    }

    public String getMcategory() {
        return mcategory;
    }

    public void setMcategory(String mcategory) {
        this.mcategory = mcategory;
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

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getRelative() {
        return relative;
    }

    public void setRelative(String relative) {
        this.relative = relative;
    }

    public String getPricePerType() {
        return pricePerType;
    }

    public void setPricePerType(String pricePerType) {
        this.pricePerType = pricePerType;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isGama() {
        return gama;
    }

    public void setGama(boolean gama) {
        this.gama = gama;
    }

    public boolean isLowstock() {
        return lowstock;
    }

    public void setLowstock(boolean lowstock) {
        this.lowstock = lowstock;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * code is the first value written to the parcel and the only field the single-argument
     * constructor sets.
     */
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

    public String getMonada() {
        return monada;
    }

    public void setMonada(String monada) {
        this.monada = monada;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public String getMonadapack() {
        return monadapack;
    }

    public void setMonadapack(String monadapack) {
        this.monadapack = monadapack;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBox() {
        return box;
    }

    public void setBox(int box) {
        this.box = box;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDimension2() {
        return dimension2;
    }

    public void setDimension2(String dimension2) {
        this.dimension2 = dimension2;
    }

    public String getIxodesCriterio() {
        return ixodesCriterio;
    }

    public void setIxodesCriterio(String ixodesCriterio) {
        this.ixodesCriterio = ixodesCriterio;
    }

    public String getFamilyCode() {
        return familyCode;
    }

    public void setFamilyCode(String familyCode) {
        this.familyCode = familyCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSubcategoryCode() {
        return subcategoryCode;
    }

    public void setSubcategoryCode(String subcategoryCode) {
        this.subcategoryCode = subcategoryCode;
    }

    public String getLubricantsBrand() {
        return lubricantsBrand;
    }

    public void setLubricantsBrand(String lubricantsBrand) {
        this.lubricantsBrand = lubricantsBrand;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getCategoryDescr() {
        return categoryDescr;
    }

    public void setCategoryDescr(String categoryDescr) {
        this.categoryDescr = categoryDescr;
    }

    public String getSpeedIndexCode() {
        return speedIndexCode;
    }

    public void setSpeedIndexCode(String speedIndexCode) {
        this.speedIndexCode = speedIndexCode;
    }

    public int getPallet() {
        return pallet;
    }

    public void setPallet(int pallet) {
        this.pallet = pallet;
    }

    public String getTypeAlias() {
        return typeAlias;
    }

    public void setTypeAlias(String typeAlias) {
        this.typeAlias = typeAlias;
    }

    public boolean isSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(boolean specialOffer) {
        this.specialOffer = specialOffer;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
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

    public String getCharacteristics() {
        return characteristics;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getItemGID() {
        return ItemGID;
    }

    public void setItemGID(String itemGID) {
        ItemGID = itemGID;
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

    public int getAvail2() {
        return avail2;
    }

    public void setAvail2(int avail2) {
        this.avail2 = avail2;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * Setter for the isNew field. The getter is also named isNew; this works because Java keeps
     * methods and fields in separate namespaces.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getSpecialCategoryCode() {
        return specialCategoryCode;
    }

    public void setSpecialCategoryCode(String specialCategoryCode) {
        this.specialCategoryCode = specialCategoryCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getNeto() {
        return neto;
    }

    public void setNeto(String neto) {
        this.neto = neto;
    }

    /**
     * Set only through this setter or by unparceling; no constructor fills it, so it is null on
     * every freshly built product.
     */
    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getExtraCharges() {
        return extraCharges;
    }

    public void setExtraCharges(String extraCharges) {
        this.extraCharges = extraCharges;
    }

    /**
     * Held as a String, unlike the float discount, so any arithmetic on it needs parsing first.
     */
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

    public float getPortion() {
        return portion;
    }

    public void setPortion(float portion) {
        this.portion = portion;
    }

    /**
     * Both field constructors fill this from their multiple argument; products built any other way
     * hold 0 until it is set.
     */
    public float getMultiplePortion() {
        return multiplePortion;
    }

    public void setMultiplePortion(float multiplePortion) {
        this.multiplePortion = multiplePortion;
    }

    /**
     * Filled from the min argument of the field constructors; otherwise 0 until set or unparceled.
     */
    public float getMinPortion() {
        return minPortion;
    }

    public void setMinPortion(float minPortion) {
        this.minPortion = minPortion;
    }

    public boolean isDecimalPortion() {
        return decimalPortion;
    }

    public void setDecimalPortion(boolean decimalPortion) {
        this.decimalPortion = decimalPortion;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
