/*
 * Fixed set of three identifier kinds; their ordinal values follow declaration order.
 */
package app.mobility.model;

public enum IdentifierType {
    ID,
    QR_CODE,
    LICENSE_PLATE

    ;
}
