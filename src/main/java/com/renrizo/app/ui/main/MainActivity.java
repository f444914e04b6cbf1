/*
 * Concrete, empty subclass of MainActivityBase; initPresenters casts to it for injection.
 */
package com.renrizo.app.ui.main;

public class MainActivity extends MainActivityBase {
}
