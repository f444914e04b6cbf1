/*
 * Fixed set of three unlock methods; their ordinal values follow declaration order.
 */
package app.mobility.model;

public enum UnlockMethod {
    PIN_CODE,
    QR_CODE,
    REMOTELY

    ;
}
