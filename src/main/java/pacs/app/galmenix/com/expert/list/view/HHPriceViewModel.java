package pacs.app.galmenix.com.expert.list.view;

/**
 * What an expert row's price shows: the price (or its alias), the struck old price when there is
 * a discount, and whether the price is a "from" price.
 */
public class HHPriceViewModel {
    public String mShowPrice;
    public String mOldPrice;
    public boolean haveDiscountPrice = false;
    public boolean hidePrice = false;
    public boolean showMinPrice = false;
}
