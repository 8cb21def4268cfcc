/*
 * Lists the product statuses, each carrying a camel-case string value.
 */
package app.pdp;

public enum ProductStatus {
    Preview("preview"),
    MadeToOrder("madeToOrder"),
    GripTapeOffer("gripTapeOffer"),
    Open("open"),
    Closed("closed"),
    Upcoming("upcoming"),
    Product("product");

    public final String apiValue;

    ProductStatus(String str) {
        this.apiValue = str;
    }
}
