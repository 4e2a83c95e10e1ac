/*
 * Immutable holder of the caller's native ad layout resource and the ids of the views in it that
 * an ad fills, plus whether images get rounded corners. It is passed unchanged to the banner
 * adapter's getView.
 */
package prinerel.sdk;

/**
 * The caller's layout for a native ad and the ids of its views.
 */
public class PrineRelViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int mainImageId;
    public final int backImageId;
    public final int titleId;
    public final int textId;
    public final int callToActionId;
    public final boolean rounded;

    public PrineRelViewBinder(int layoutId, int iconImageId, int mainImageId, int backImageId, int titleId, int textId, int callToActionId, boolean rounded) {
        this.layoutId = layoutId;
        this.iconImageId = iconImageId;
        this.mainImageId = mainImageId;
        this.backImageId = backImageId;
        this.titleId = titleId;
        this.textId = textId;
        this.callToActionId = callToActionId;
        this.rounded = rounded;
    }
}
