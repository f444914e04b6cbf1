/*
 * Holds the "items" array of a current-rentals JSON payload and turns it into a CurrentRentals
 * model. Each RentalEntity is converted by its own toRentalModel, one after another. The
 * conversion keeps the order and the count of the entities.
 */
package app.rental.entity;

import com.google.gson.annotations.SerializedName;

import rentals.CurrentRentals;
import rentals.Rental;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CurrentRentalsEntity {

  @SerializedName(value = "items")
  private List<RentalEntity> items;

  public CurrentRentals toCurrentRentals() {
    Iterable<RentalEntity> entities = items;
    // collectionSizeOrDefault presizes the list with the item count when items is a Collection,
    // and with 10 otherwise. An empty items list yields a CurrentRentals holding no rentals.
    List<Rental> rentals = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entities, 10));
    for (RentalEntity entity : entities) {
      rentals.add(entity.toRentalModel());
    }
    return new CurrentRentals(rentals);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof CurrentRentalsEntity)) return false;
    CurrentRentalsEntity that = (CurrentRentalsEntity) obj;
    if (!Intrinsics.areEqual(items, that.items)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = items.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "CurrentRentalsEntity(items=" + items + ")";
  }
}
