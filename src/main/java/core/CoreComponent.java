package core;

import app.account.repository.UserApi;
import app.data.local.CountryRepository;
import app.data.local.DataPreferences;
import app.data.local.SessionRepository;
import app.data.rfid.RfidRepository;
import app.invoices.InvoiceRepository;
import app.network6.SubscriptionApi;
import app.network7.NetworkRepository;
import app.promocode.PromoCodeRepository;
import app.push.DeviceRegistry;
import app.rental.repository.RentalDataSource;
import app.rental2.RentalRepository;
import app.repository.AppRepository;
import app.user.UserRepository;
import app.vehicle.VehicleRepository;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.SearchRepository;

import terms.TermsService;

/**
 * The data graph as the application component reads it: the web service's repositories and the
 * stores over the app's preferences. data.DaggerDataComponent builds it.
 */
public interface CoreComponent {
  SessionRepository sessionRepository();

  DataPreferences dataPreferences();

  UserRepository userRepository();

  /**
   * Plans, networks and subscriptions of the user.
   */
  AppRepository membershipRepository();

  InvoiceRepository billingRepository();

  RentalRepository rideRepository();

  /**
   * The personal data requests and the account's privacy settings.
   */
  UserApi privacyRepository();

  RfidRepository rfidRepository();

  VehicleRepository vehicleRepository();

  NetworkRepository networkRepository();

  TermsService termsService();

  CountryRepository countriesRepository();

  SubscriptionApi subscriptionApi();

  /**
   * Loads the user and the current rentals when the app starts.
   */
  RentalDataSource startupRepository();

  DeviceRegistry deviceRegistry();

  PromoCodeRepository promoCodeRepository();

  SearchRepository searchRepository();

  Gson gson();

  /**
   * The client of the web service, with the session's headers.
   */
  OkHttpClient okHttpClient();

  HttpLoggingInterceptor loggingInterceptor();
}
