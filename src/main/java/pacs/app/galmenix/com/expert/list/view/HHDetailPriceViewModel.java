package pacs.app.galmenix.com.expert.list.view;

/**
 * What the expert detail header's price block shows: the picture-and-text, video and operation
 * prices with their struck prices when discounted, and today's reply note.
 */
public class HHDetailPriceViewModel {
    private boolean haveTodayReply;
    private String todayReply;
    private boolean feidaoFree;
    private boolean videoFree;
    private boolean havePrice;
    private boolean hidePrice;
    private String priceAlias;
    private String showPrice;
    private String feidaoPriceStr;
    private String videoPriceStr;
    private boolean haveTuwenDiscount;
    private String tuwenPriceStr;
    private boolean haveVideoDiscount;
    private String videoDiscountStr;
    private boolean haveFeidaoDiscount;
    private String feidaoDiscountStr;

    public boolean isHaveTodayReply() { return haveTodayReply; }
    public void setHaveTodayReply(boolean haveTodayReply) { this.haveTodayReply = haveTodayReply; }
    public String getTodayReply() { return todayReply; }
    public void setTodayReply(String todayReply) { this.todayReply = todayReply; }
    public boolean isFeidaoFree() { return feidaoFree; }
    public void setFeidaoFree(boolean feidaoFree) { this.feidaoFree = feidaoFree; }
    public boolean isVideoFree() { return videoFree; }
    public void setVideoFree(boolean videoFree) { this.videoFree = videoFree; }
    public boolean isHavePrice() { return havePrice; }
    public void setHavePrice(boolean havePrice) { this.havePrice = havePrice; }
    public boolean isHidePrice() { return hidePrice; }
    public void setHidePrice(boolean hidePrice) { this.hidePrice = hidePrice; }
    public String getPriceAlias() { return priceAlias; }
    public void setPriceAlias(String priceAlias) { this.priceAlias = priceAlias; }
    public String getShowPrice() { return showPrice; }
    public void setShowPrice(String showPrice) { this.showPrice = showPrice; }
    public String getFeidaoPriceStr() { return feidaoPriceStr; }
    public void setFeidaoPriceStr(String feidaoPriceStr) { this.feidaoPriceStr = feidaoPriceStr; }
    public String getVideoPriceStr() { return videoPriceStr; }
    public void setVideoPriceStr(String videoPriceStr) { this.videoPriceStr = videoPriceStr; }
    public boolean isHaveTuwenDiscount() { return haveTuwenDiscount; }
    public void setHaveTuwenDiscount(boolean haveTuwenDiscount) { this.haveTuwenDiscount = haveTuwenDiscount; }
    public String getTuwenPriceStr() { return tuwenPriceStr; }
    public void setTuwenPriceStr(String tuwenPriceStr) { this.tuwenPriceStr = tuwenPriceStr; }
    public boolean isHaveVideoDiscount() { return haveVideoDiscount; }
    public void setHaveVideoDiscount(boolean haveVideoDiscount) { this.haveVideoDiscount = haveVideoDiscount; }
    public String getVideoDiscountStr() { return videoDiscountStr; }
    public void setVideoDiscountStr(String videoDiscountStr) { this.videoDiscountStr = videoDiscountStr; }
    public boolean isHaveFeidaoDiscount() { return haveFeidaoDiscount; }
    public void setHaveFeidaoDiscount(boolean haveFeidaoDiscount) { this.haveFeidaoDiscount = haveFeidaoDiscount; }
    public String getFeidaoDiscountStr() { return feidaoDiscountStr; }
    public void setFeidaoDiscountStr(String feidaoDiscountStr) { this.feidaoDiscountStr = feidaoDiscountStr; }
}
