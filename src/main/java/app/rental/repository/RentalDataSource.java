/*
 * Abstracts where the current user and their current rentals, delivered together as one pair, come
 * from.
 */
package app.rental.repository;

import app.model.User;

import io.reactivex.Observable;

import kotlin.Pair;

import rentals.CurrentRentals;

/**
 * Rental repository data source
 */
public interface RentalDataSource {
    Observable<Pair<User, CurrentRentals>> getUserAndRentals();
}
