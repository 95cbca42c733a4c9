/*
 * Value object for a URL link annotation with an optional style set, where equality and hashing
 * cover both fields.
 */
package app.barcode;

public final class UrlLinkAnnotation extends BaseLinkAnnotation {
    public final String url;
    public final LinkStyleSet style;

    public UrlLinkAnnotation(String url, LinkStyleSet style) {
        this.url = url;
        this.style = style;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation that = (UrlLinkAnnotation) other;
        if (!Utils.equal(this.url, that.url)) {
            return false;
        }
        return Utils.equal(this.style, that.style);
    }

    @Override
    public final int hashCode() {
        int hash = this.url.hashCode();
        LinkStyleSet styles = this.style;
        // The hash is (url hash × 31 + style hash, or 0 for no style) × 31; a null url would throw
        // here.
        return ((hash * 31) + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Only the url is printed; the style is left out.
        return "LinkAnnotation.Url(url=" + this.url + ")";
    }
}
