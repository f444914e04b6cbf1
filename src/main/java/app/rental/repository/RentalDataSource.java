package app.rental.repository;

import app.model.User;

import bi.g_2;

import kotlin.Pair;

import rentals.CurrentRentals;

/**
 * Rental repository data source
 */
public interface RentalDataSource {
    /**
     * Each value pairs the current user with that user's current rentals.
     */
    g_2<Pair<User, CurrentRentals>> getUserAndRentals();
}
