/*
 * Stands in for the app's servers: the fleet web service (ApiService: users, oauth/token, networks,
 * areas, hubs, vehicles, rentals, subscriptions, payment plans, credit cards, invoices, promo codes,
 * routes, rfids, search, push tokens, terms and privacy texts), the help centre (PageApi), the
 * issues service (TicketApi), the eyeball service (EyeballApi), and Mapbox's Directions API for
 * the map's walking routes. Those servers can't be had here. One plain HTTP server on the loopback
 * answers all of their paths from state kept in memory, seeded from seed.json beside this file.
 * Payments (subscription fees, top-ups, invoice payments) stay unpaid until markPaid is called by a
 * test or by whoever runs it.
 *
 * On its own: mvn -q -B compile exec:java -Dexec.mainClass=standin.ServicesStandIn [-Dstandin.port=PORT]
 * or, on the class path: java standin.ServicesStandIn [PORT [SEED]]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ServicesStandIn {

    public static final String DEFAULT_SEED = "stubs/standin/seed.json";
    public static final int DEFAULT_PORT = 8480;

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    // State, all guarded by this.
    private final JsonObject seed;
    private final Map<Integer, JsonObject> networks = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> plans = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> hubs = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> vehicles = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new LinkedHashMap<>();
    private final Map<String, Integer> ticketTokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> subscriptions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> rentals = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> rides = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> invoices = new LinkedHashMap<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final Map<Integer, JsonObject> rfids = new LinkedHashMap<>();
    /** Push tokens, issue reports, help tickets and eyeball data that the app sent. */
    public final List<JsonObject> pushTokens = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> tickets = new ArrayList<>();
    public final List<JsonObject> eyeballData = new ArrayList<>();

    private ServicesStandIn(int port, Path seedFile) throws IOException {
        seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        routes();
    }

    /** Starts the stand-in on the loopback; port 0 takes a free one. */
    public static ServicesStandIn start(int port, Path seedFile) throws IOException {
        ServicesStandIn standIn = new ServicesStandIn(port, seedFile);
        standIn.server.start();
        return standIn;
    }

    /** The base URL that the app's setting takes, e.g. http://127.0.0.1:8480/. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT);
        Path seedFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED);
        ServicesStandIn standIn = start(port, seedFile);
        System.out.println("Stand-in for the app's servers at " + standIn.url());
    }

    // ---- seed ----

    private void load() {
        for (JsonElement n : seed.getAsJsonArray("networks")) {
            JsonObject network = n.getAsJsonObject();
            int networkId = network.get("id").getAsInt();
            networks.put(networkId, network);
            for (String list : new String[] {"areas", "special_areas", "hubs", "vehicles", "payment_plans"}) {
                for (JsonElement e : network.getAsJsonArray(list)) {
                    e.getAsJsonObject().addProperty("network_id", networkId);
                }
            }
            network.getAsJsonArray("hubs").forEach(h -> hubs.put(id(h), h.getAsJsonObject()));
            network.getAsJsonArray("vehicles").forEach(v -> vehicles.put(id(v), v.getAsJsonObject()));
            network.getAsJsonArray("payment_plans").forEach(p -> plans.put(id(p), p.getAsJsonObject()));
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(id(u), u.getAsJsonObject().deepCopy());
        }
    }

    // ---- vehicles ----

    /**
     * The rider locks the rented vehicle, as its lock reports it to the server: the ride waits to
     * be ended or put on hold. Nothing else locks a vehicle.
     */
    public synchronized void lock(int vehicleId) {
        vehicles.get(vehicleId).addProperty("state", "ending_rental");
    }

    // ---- payments ----

    /**
     * Marks the unpaid payments of one thing paid: kind "subscription" (the fee and first top-up
     * of a subscription, by subscription id), "top_up" (add_funds, by subscription id) or "invoice"
     * (by invoice id). Returns how many were marked. Nothing else marks a payment paid.
     */
    public synchronized int markPaid(String kind, int targetId) {
        int marked = 0;
        for (JsonObject payment : payments) {
            if (payment.get("kind").getAsString().equals(kind) && payment.get("target").getAsInt() == targetId
                    && !payment.get("paid").getAsBoolean()) {
                payment.addProperty("paid", true);
                marked++;
                JsonObject subscription = subscriptions.get(targetId);
                double amount = payment.get("amount").getAsDouble();
                if (kind.equals("subscription") && subscription != null) {
                    subscription.addProperty("state", "active");
                    addBalance(subscription, payment.get("top_up").getAsDouble());
                } else if (kind.equals("top_up") && subscription != null) {
                    addBalance(subscription, amount);
                } else if (kind.equals("invoice") && invoices.containsKey(targetId)) {
                    invoices.get(targetId).addProperty("paid_at", now(0));
                }
            }
        }
        return marked;
    }

    private void addBalance(JsonObject subscription, double amount) {
        subscription.addProperty("balance", round(subscription.get("balance").getAsDouble() + amount));
    }

    private void addPayment(String kind, int targetId, double amount, double topUp) {
        JsonObject payment = new JsonObject();
        payment.addProperty("kind", kind);
        payment.addProperty("target", targetId);
        payment.addProperty("amount", round(amount));
        payment.addProperty("top_up", round(topUp));
        payment.addProperty("paid", false);
        payments.add(payment);
    }

    // ---- routing ----

    private interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean userNeeded;
        final Handler handler;

        Route(String method, String path, boolean userNeeded, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.userNeeded = userNeeded;
            this.handler = handler;
        }
    }

    /** An answer with a status other than 200, or a body that is not JSON. */
    private static final class Answer {
        final int status;
        final String type;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Request {
        String method;
        Matcher path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, List<String>> files = new LinkedHashMap<>();
        JsonObject json;
        String authorization;
        JsonObject user;

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        String param(String name) {
            String value = form.get(name);
            return value != null ? value : query.get(name);
        }
    }

    private void on(String method, String path, boolean userNeeded, Handler handler) {
        routes.add(new Route(method, path, userNeeded, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Object result;
        try {
            result = dispatch(exchange);
        } catch (IllegalArgumentException e) {
            result = error(404, e.getMessage());
        } catch (RuntimeException e) {
            result = error(400, e.toString());
        }
        Answer answer = result instanceof Answer ? (Answer) result
                : new Answer(200, "application/json; charset=utf-8", GSON.toJson(strip((JsonElement) result)));
        byte[] body = answer.body == null ? new byte[0] : answer.body.getBytes(StandardCharsets.UTF_8);
        if (answer.type != null) {
            exchange.getResponseHeaders().set("Content-Type", answer.type);
        }
        answer.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(answer.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
        String method = exchange.getRequestMethod();
        Request request = new Request();
        request.method = method;
        request.query = parseForm(exchange.getRequestURI().getRawQuery());
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            request.form = parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            request.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(request, body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        }
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            request.path = matcher;
            synchronized (this) {
                request.user = userOf(request.authorization);
                if (route.userNeeded && request.user == null) {
                    return error(401, "Not authenticated");
                }
                return route.handler.handle(request);
            }
        }
        return error(pathKnown ? 405 : 404, "No such endpoint: " + method + " /" + path);
    }

    private JsonObject userOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        Integer userId = tokens.get(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
        return userId == null ? null : users.get(userId);
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Text parts go to form, file parts to files (name to the file names sent). */
    private static void parseMultipart(Request request, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                request.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(file.group(1));
            } else {
                request.form.put(name.group(1),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---- answers ----

    private static Answer error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("error", message);
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static Answer fieldError(String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        return fieldError(field, message, messages);
    }

    /**
     * A field error whose entry under errors is the given one: a list of messages, or one message
     * for the fields that the app's PaymentError reads as a string (promo_code).
     */
    private static Answer fieldError(String field, String message, JsonElement messages) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 422);
        body.addProperty("error", field + " " + message);
        JsonObject errors = new JsonObject();
        errors.add(field, messages);
        body.add("errors", errors);
        return new Answer(422, "application/json; charset=utf-8", GSON.toJson(body));
    }

    /**
     * A sign-up's field error. A sign-up step that checks one field (email, phone or password)
     * sends no names; its answer has the field errors under errors.user and no general message, so
     * that the step passes when only another field is in error.
     */
    private static Answer signUpError(Request request, String field, String message) {
        String firstName = str(request.json, "first_name");
        if (firstName != null && !firstName.isEmpty()) {
            return fieldError(field, message);
        }
        JsonObject messages = new JsonObject();
        messages.add(field, new JsonArray());
        messages.getAsJsonArray(field).add(message);
        JsonObject errors = new JsonObject();
        errors.add("user", messages);
        JsonObject body = new JsonObject();
        body.addProperty("code", 422);
        body.add("errors", errors);
        return new Answer(422, "application/json; charset=utf-8", GSON.toJson(body));
    }

    private static Answer text(String text) {
        return text == null ? error(404, "No text") : new Answer(200, "text/plain; charset=utf-8", text);
    }

    private static Answer noContent() {
        return new Answer(204, null, null);
    }

    /** Keys starting with "_" are the stand-in's own and are not sent. */
    private static JsonElement strip(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(strip(e)));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (!entry.getKey().startsWith("_") && !entry.getKey().equals("password")) {
                    copy.add(entry.getKey(), strip(entry.getValue()));
                }
            }
            return copy;
        }
        return element;
    }

    private static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    private static <T> JsonArray array(Iterable<T> items, Function<T, JsonElement> map) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(map.apply(item)));
        return array;
    }

    private static JsonObject page(List<JsonObject> items, Request request) {
        int page = Math.max(1, intParam(request, "page", 1));
        int perPage = Math.max(1, intParam(request, "per_page", 30));
        JsonObject body = new JsonObject();
        body.addProperty("current_page", page);
        body.addProperty("per_page", perPage);
        body.addProperty("total_entries", items.size());
        int from = Math.min(items.size(), (page - 1) * perPage);
        body.add("items", array(items.subList(from, Math.min(items.size(), from + perPage))));
        return body;
    }

    private static int intParam(Request request, String name, int otherwise) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    private static int id(JsonElement element) {
        return element.getAsJsonObject().get("id").getAsInt();
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double num(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now(long plusSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + plusSeconds * 1000));
    }

    private static long seconds(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(time).getTime() / 1000;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---- views of the state ----

    private JsonObject subscriptionOf(JsonObject user, int networkId) {
        if (user == null) {
            return null;
        }
        for (JsonObject subscription : subscriptions.values()) {
            if (subscription.get("_user_id").getAsInt() == id(user) && subscription.get("network_id").getAsInt() == networkId) {
                return subscription;
            }
        }
        return null;
    }

    private JsonObject networkView(JsonObject network, JsonObject user) {
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : network.entrySet()) {
            if (!entry.getValue().isJsonArray() || entry.getKey().equals("roles")) {
                view.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject subscription = subscriptionOf(user, id(network));
        view.addProperty("subscription_state", str(subscription, "state"));
        view.add("payment_plan", subscription == null ? JsonNull.INSTANCE : plans.get(subscription.get("_plan_id").getAsInt()));
        if (subscription == null) {
            view.add("free_minutes_left", JsonNull.INSTANCE);
        } else {
            view.addProperty("free_minutes_left", subscription.get("free_time_left").getAsLong() / 60);
        }
        long rides = user == null ? 0 : this.rides.values().stream()
                .filter(r -> r.get("_user_id").getAsInt() == id(user) && r.get("network_id").getAsInt() == id(network)).count();
        view.addProperty("total_rides", rides);
        return view;
    }

    private JsonObject subscriptionView(JsonObject subscription) {
        JsonObject view = subscription.deepCopy();
        view.add("payment_plan", plans.get(subscription.get("_plan_id").getAsInt()));
        JsonObject card = null;
        for (JsonObject c : cards.values()) {
            if (c.get("_subscription_id").getAsInt() == id(subscription)) {
                card = c;
            }
        }
        view.addProperty("has_credit_card", card != null);
        view.add("credit_card", card == null ? JsonNull.INSTANCE : card);
        return view;
    }

    private JsonObject hubView(JsonObject hub) {
        JsonObject view = hub.deepCopy();
        int docked = 0;
        int available = 0;
        for (JsonObject vehicle : vehicles.values()) {
            if (vehicle.has("hub_id") && !vehicle.get("hub_id").isJsonNull() && vehicle.get("hub_id").getAsInt() == id(hub)) {
                docked++;
                available += "available".equals(str(vehicle, "state")) ? 1 : 0;
            }
        }
        view.addProperty("available_vehicles", available);
        view.addProperty("free_racks", Math.max(0, hub.get("racks_amount").getAsInt() - docked));
        return view;
    }

    private JsonObject rentalView(JsonObject rental) {
        JsonObject view = rental.deepCopy();
        JsonObject vehicle = vehicles.get(rental.get("vehicle_id").getAsInt());
        view.add("vehicle", vehicle);
        boolean ended = rental.has("finish") && !rental.get("finish").isJsonNull();
        long end = ended ? seconds(rental.get("finish").getAsString()) : System.currentTimeMillis() / 1000;
        view.addProperty("duration", end - seconds(rental.get("start").getAsString()));
        if (rental.has("booking_expires_at") && !rental.get("booking_expires_at").isJsonNull() && !ended) {
            long left = seconds(rental.get("booking_expires_at").getAsString()) - System.currentTimeMillis() / 1000;
            view.addProperty("booking_time_left", Math.max(0, left));
        }
        view.addProperty("state", ended ? "finished" : str(vehicle, "state"));
        JsonObject ride = rides.get(rental.get("route_id").getAsInt());
        view.add("route", ride == null ? JsonNull.INSTANCE : ride);
        JsonArray areas = new JsonArray();
        networks.get(rental.get("network_id").getAsInt()).getAsJsonArray("special_areas").forEach(areas::add);
        view.add("special_areas", areas);
        return view;
    }

    private List<JsonObject> currentRentals(JsonObject user, Integer networkId) {
        List<JsonObject> current = new ArrayList<>();
        for (JsonObject rental : rentals.values()) {
            if (rental.get("_user_id").getAsInt() == id(user) && rental.get("finish").isJsonNull()
                    && (networkId == null || rental.get("network_id").getAsInt() == networkId)) {
                current.add(rentalView(rental));
            }
        }
        return current;
    }

    private JsonObject userView(JsonObject user) {
        return user;
    }

    // ---- the state changes ----

    private JsonObject findVehicle(String identifierType, String identifier) {
        for (JsonObject vehicle : vehicles.values()) {
            String key = "qr_code".equals(identifierType) ? "_qr_code"
                    : "license_plate".equals(identifierType) ? "_license_plate" : "id";
            if (identifier != null && identifier.equalsIgnoreCase(str(vehicle, key))) {
                return vehicle;
            }
        }
        return null;
    }

    private JsonObject startRental(JsonObject user, JsonObject vehicle, String bookingType, long bookingSeconds) {
        JsonObject rental = new JsonObject();
        rental.addProperty("id", ids.incrementAndGet());
        rental.addProperty("_user_id", id(user));
        rental.addProperty("network_id", vehicle.get("network_id").getAsInt());
        rental.addProperty("vehicle_id", id(vehicle));
        rental.addProperty("booking_type", bookingType);
        rental.addProperty("route_id", 0);
        rental.addProperty("start", now(0));
        rental.add("finish", JsonNull.INSTANCE);
        rental.addProperty("charges", 0.0);
        rental.add("hold_end_time", JsonNull.INSTANCE);
        rental.addProperty("hold_extension_allowed", true);
        rental.addProperty("cancelable", bookingSeconds > 0);
        rental.addProperty("unlocking", false);
        rental.addProperty("confirmed", true);
        rental.add("booking_expires_at", bookingSeconds > 0 ? new JsonPrimitive(now(bookingSeconds)) : JsonNull.INSTANCE);
        rentals.put(id(rental), rental);
        return rental;
    }

    private JsonObject openRentalOf(JsonObject vehicle) {
        for (JsonObject rental : rentals.values()) {
            if (rental.get("vehicle_id").getAsInt() == id(vehicle) && rental.get("finish").isJsonNull()) {
                return rental;
            }
        }
        return null;
    }

    /** Ends a rental: the ride is kept as a route, the charges as an unpaid invoice. */
    private void finish(JsonObject rental) {
        JsonObject vehicle = vehicles.get(rental.get("vehicle_id").getAsInt());
        int networkId = rental.get("network_id").getAsInt();
        rental.addProperty("finish", now(0));
        long minutes = (seconds(rental.get("finish").getAsString()) - seconds(rental.get("start").getAsString()) + 59) / 60;
        JsonObject user = users.get(rental.get("_user_id").getAsInt());
        JsonObject subscription = subscriptionOf(user, networkId);
        JsonObject plan = subscription == null ? null : plans.get(subscription.get("_plan_id").getAsInt());
        // free_time_left is kept in seconds, as the app reads it
        long free = subscription == null ? 0 : subscription.get("free_time_left").getAsLong() / 60;
        long billed = Math.max(0, minutes - free);
        if (subscription != null) {
            subscription.addProperty("free_time_left", Math.max(0, free - minutes) * 60);
        }
        double charges = round(num(plan, "started_any_ride") + billed * num(plan, "hourly") / 60);
        rental.addProperty("charges", charges);
        vehicle.addProperty("state", "available");

        JsonObject ride = new JsonObject();
        ride.addProperty("id", ids.incrementAndGet());
        ride.addProperty("_user_id", rental.get("_user_id").getAsInt());
        ride.addProperty("network_id", networkId);
        ride.addProperty("vehicle_id", id(vehicle));
        ride.addProperty("rental_id", id(rental));
        ride.addProperty("distance", 0.0);
        ride.addProperty("duration", minutes * 60);
        ride.add("start", rental.get("start"));
        ride.add("finish", rental.get("finish"));
        ride.addProperty("route_type", "unknown");
        ride.addProperty("public", false);
        ride.add("public_url", JsonNull.INSTANCE);
        ride.add("thumbnail", JsonNull.INSTANCE);
        ride.add("holds", new JsonArray());
        JsonObject path = new JsonObject();
        path.addProperty("type", "LineString");
        JsonArray coordinates = new JsonArray();
        coordinates.add(vehicle.getAsJsonObject("current_position").get("coordinates"));
        path.add("coordinates", coordinates);
        ride.add("path", path);
        rides.put(id(ride), ride);
        rental.addProperty("route_id", id(ride));

        if (charges > 0) {
            JsonObject network = networks.get(networkId);
            JsonObject invoice = new JsonObject();
            invoice.addProperty("id", ids.incrementAndGet());
            invoice.addProperty("_user_id", rental.get("_user_id").getAsInt());
            invoice.addProperty("network_id", networkId);
            invoice.addProperty("amount", charges);
            invoice.addProperty("tax_amount", round(charges * num(plan, "tax_rate")));
            invoice.addProperty("currency_code", str(network, "currency"));
            invoice.addProperty("created_at", now(0));
            invoice.addProperty("approved_at", now(0));
            invoice.addProperty("to_be_paid_at", now(14 * 24 * 3600));
            invoice.add("paid_at", JsonNull.INSTANCE);
            invoice.add("redirect_url", JsonNull.INSTANCE);
            invoices.put(id(invoice), invoice);
        }
    }

    private JsonObject invoiceView(JsonObject invoice) {
        JsonObject view = invoice.deepCopy();
        JsonObject methods = new JsonObject();
        methods.add("credit_cards", array(cardsOf(invoice.get("_user_id").getAsInt())));
        methods.addProperty("fast_transfer", false);
        view.add("available_payment_methods", methods);
        return view;
    }

    private List<JsonObject> cardsOf(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : cards.values()) {
            if (card.get("_user_id").getAsInt() == userId) {
                list.add(card);
            }
        }
        return list;
    }

    private JsonObject addCard(JsonObject user, JsonObject subscription, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        JsonObject card = new JsonObject();
        card.addProperty("id", ids.incrementAndGet());
        card.addProperty("_user_id", id(user));
        card.addProperty("_subscription_id", subscription == null ? 0 : id(subscription));
        card.addProperty("credit_card_ending_number", digits.length() > 4 ? digits.substring(digits.length() - 4) : digits);
        card.addProperty("credit_card_type", digits.startsWith("4") ? "visa" : digits.startsWith("5") ? "master" : digits.startsWith("3") ? "american_express" : "unknown");
        JsonObject network = subscription == null ? null : networks.get(subscription.get("network_id").getAsInt());
        card.addProperty("gateway_type", str(network, "gateway_type"));
        cards.put(id(card), card);
        return card;
    }

    private double discount(String promoCode, JsonObject plan, double amount) {
        JsonObject promo = promo(promoCode, id(plan));
        if (promo == null) {
            return amount;
        }
        return Math.max(0, amount * (1 - num(promo, "discount_percent") / 100) - num(promo, "discount_amount"));
    }

    private JsonObject promo(String code, int planId) {
        for (JsonElement e : seed.getAsJsonArray("promo_codes")) {
            JsonObject promo = e.getAsJsonObject();
            if (promo.get("code").getAsString().equalsIgnoreCase(String.valueOf(code))
                    && (!promo.has("_payment_plan_ids") || promo.getAsJsonArray("_payment_plan_ids").contains(new JsonPrimitive(planId)))) {
                return promo;
            }
        }
        return null;
    }

    /**
     * Subscribes the user to a plan (or renews the subscription it has in that network). With a
     * fee or a top-up to pay, the subscription stays pending and the payment unpaid until marked
     * paid.
     */
    private Object subscribe(JsonObject user, JsonObject body) {
        JsonObject plan = plans.get(body.has("payment_plan_id") && !body.get("payment_plan_id").isJsonNull()
                ? body.get("payment_plan_id").getAsInt() : -1);
        if (plan == null) {
            return fieldError("payment_plan_id", "is not a payment plan");
        }
        int networkId = plan.get("network_id").getAsInt();
        JsonObject subscription = subscriptionOf(user, networkId);
        if (subscription == null) {
            subscription = new JsonObject();
            subscription.addProperty("id", ids.incrementAndGet());
            subscription.addProperty("_user_id", id(user));
            subscription.addProperty("network_id", networkId);
            subscription.addProperty("balance", 0.0);
            subscriptions.put(id(subscription), subscription);
        }
        subscription.addProperty("_plan_id", id(plan));
        subscription.addProperty("auto_renew", body.has("auto_renew") && !body.get("auto_renew").isJsonNull()
                ? body.get("auto_renew").getAsBoolean() : plan.get("auto_renew_subscription").getAsBoolean());
        subscription.addProperty("free_time_left", plan.get("free_minutes").getAsInt() * 60);
        JsonArray fields = new JsonArray();
        if (body.has("user_network_data") && body.get("user_network_data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("user_network_data").entrySet()) {
                JsonObject field = new JsonObject();
                field.addProperty("key", entry.getKey());
                field.add("value", entry.getValue());
                fields.add(field);
            }
        }
        subscription.add("custom_fields", fields);
        subscription.add("redirect_url", JsonNull.INSTANCE);
        subscription.add("payment_3ds_url", JsonNull.INSTANCE);
        if (body.has("payment_profile") && body.get("payment_profile").isJsonObject()) {
            addCard(user, subscription, str(body.getAsJsonObject("payment_profile"), "card_number"));
        }
        double fee = discount(str(body, "promo_code"), plan, num(plan, "subscription_fee_amount") + num(plan, "setup_fee"));
        double topUp = body.has("subscription") && body.get("subscription").isJsonObject()
                ? num(body.getAsJsonObject("subscription"), "prefill_account_to") : 0;
        if (fee + topUp > 0) {
            subscription.addProperty("state", "pending");
            addPayment("subscription", id(subscription), fee + topUp, topUp);
        } else {
            subscription.addProperty("state", "active");
        }
        if (body.has("user") && body.get("user").isJsonObject()) {
            updateUser(user, body.getAsJsonObject("user"));
        }
        return userView(user);
    }

    private void updateUser(JsonObject user, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getValue().isJsonNull() && user.has(entry.getKey()) && !entry.getKey().equals("id")) {
                user.add(entry.getKey(), entry.getValue());
            }
        }
    }

    private String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id(user));
        return token;
    }

    private JsonObject network(Request request, int group) {
        JsonObject network = networks.get(request.pathInt(group));
        if (network == null) {
            throw new IllegalArgumentException("No network " + request.path.group(group));
        }
        return network;
    }

    private JsonObject ownSubscription(Request request, int networkId) {
        JsonObject subscription = subscriptionOf(request.user, networkId);
        if (subscription == null) {
            throw new IllegalArgumentException("No subscription in network " + networkId);
        }
        return subscription;
    }

    private JsonObject ownRental(Request request) {
        JsonObject rental = rentals.get(request.pathInt(1));
        if (rental == null || rental.get("_user_id").getAsInt() != id(request.user)) {
            throw new IllegalArgumentException("No rental " + request.path.group(1));
        }
        return rental;
    }

    private JsonObject ownRfid(Request request) {
        JsonObject rfid = rfids.get(request.pathInt(1));
        if (rfid == null || rfid.get("_user_id").getAsInt() != id(request.user)) {
            throw new IllegalArgumentException("No rfid " + request.path.group(1));
        }
        return rfid;
    }

    private JsonObject ownRide(Request request) {
        JsonObject ride = rides.get(request.pathInt(1));
        if (ride == null || ride.get("_user_id").getAsInt() != id(request.user)) {
            throw new IllegalArgumentException("No route " + request.path.group(1));
        }
        return ride;
    }

    private JsonObject rfid(JsonObject user, String uid, String name, String type) {
        JsonObject rfid = new JsonObject();
        rfid.addProperty("id", ids.incrementAndGet());
        rfid.addProperty("_user_id", id(user));
        rfid.addProperty("uid", uid);
        rfid.addProperty("name", name);
        rfid.addProperty("print_number", String.format(Locale.US, "%08d", id(rfid)));
        rfid.addProperty("type", type);
        rfids.put(id(rfid), rfid);
        return rfid;
    }

    private static boolean contains(JsonObject object, String key, String query) {
        String value = str(object, key);
        return value != null && value.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    // ---- the endpoints ----

    private void routes() {
        // The fleet web service (ApiService).
        on("POST", "oauth/token", false, r -> {
            for (JsonObject user : users.values()) {
                if (user.get("email").getAsString().equalsIgnoreCase(str(r.json, "username"))
                        && user.get("password").getAsString().equals(str(r.json, "password"))) {
                    JsonObject token = new JsonObject();
                    token.addProperty("access_token", issueToken(user));
                    token.addProperty("token_type", "bearer");
                    token.addProperty("expires_in", "7200");
                    token.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                    token.addProperty("scope", "public");
                    return token;
                }
            }
            return error(401, "invalid_grant");
        });
        on("GET", "api/users/me", true, r -> userView(r.user));
        on("POST", "api/users/register_and_subscribe", false, r -> {
            String email = str(r.json, "email");
            if (email == null || !email.contains("@")) {
                return signUpError(r, "email", "is invalid");
            }
            for (JsonObject other : users.values()) {
                if (other.get("email").getAsString().equalsIgnoreCase(email)) {
                    return signUpError(r, "email", "has already been taken");
                }
            }
            String password = str(r.json, "password");
            if (password == null || password.length() < 6) {
                return signUpError(r, "password", "is too short (minimum is 6 characters)");
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", ids.incrementAndGet());
            for (String key : new String[] {"first_name", "last_name", "email", "pin_code", "phone_number", "locale", "rfid_card_number"}) {
                user.add(key, r.json.has(key) ? r.json.get(key) : JsonNull.INSTANCE);
            }
            user.add("zip_code", JsonNull.INSTANCE);
            user.add("avatar", JsonNull.INSTANCE);
            user.add("oauth_access_token", JsonNull.INSTANCE);
            user.addProperty("units_of_measurement", "metric");
            user.addProperty("terms_accepted", true);
            user.addProperty("password", password);
            users.put(id(user), user);
            Object answer = subscribe(user, r.json);
            if (answer instanceof Answer) {
                users.remove(id(user));
            }
            return answer;
        });
        on("POST", "api/users/subscribe", true, r -> subscribe(r.user, r.json));
        on("POST", "api/users/resubscribe", true, r -> subscribe(r.user, r.json));
        on("POST", "api/users/reactivate", true, r -> {
            JsonObject subscription = ownSubscription(r, r.json.get("network_id").getAsInt());
            JsonObject body = new JsonObject();
            body.addProperty("payment_plan_id", subscription.get("_plan_id").getAsInt());
            body.add("promo_code", r.json.get("promo_code"));
            body.add("auto_renew", subscription.get("auto_renew"));
            return subscribe(r.user, body);
        });
        on("PATCH", "api/users/update_info", true, r -> {
            updateUser(r.user, r.json);
            return userView(r.user);
        });
        on("PATCH", "api/users/accept_terms", true, r -> {
            r.user.addProperty("terms_accepted", true);
            return userView(r.user);
        });
        on("PATCH", "api/users/update_password", true, r -> {
            // a wrong current password is forbidden, as the app's AccountError reads it
            if (!r.user.get("password").getAsString().equals(r.param("old_password"))) {
                return error(403, "The current password is not correct");
            }
            r.user.addProperty("password", r.param("password"));
            return userView(r.user);
        });
        on("GET", "api/users/send_personal_data", true, r -> new JsonPrimitive("The personal data was sent to " + str(r.user, "email")));
        on("DELETE", "api/users/delete", true, r -> {
            if (!r.user.get("password").getAsString().equals(r.param("password"))) {
                return fieldError("password", "is invalid");
            }
            users.remove(id(r.user));
            tokens.values().removeIf(userId -> userId == id(r.user));
            return new JsonPrimitive("The account was deleted");
        });

        on("GET", "api/networks", false, r -> {
            boolean subscribedOnly = "true".equals(r.param("subscribed"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject network : networks.values()) {
                if (!subscribedOnly || subscriptionOf(r.user, id(network)) != null) {
                    list.add(networkView(network, r.user));
                }
            }
            return array(list);
        });
        on("GET", "api/networks/(\\d+)", false, r -> networkView(network(r, 1), r.user));
        on("GET", "api/networks/(\\d+)/areas", false, r -> network(r, 1).getAsJsonArray("areas"));
        on("GET", "api/networks/(\\d+)/special_areas", false, r -> network(r, 1).getAsJsonArray("special_areas"));
        on("GET", "api/networks/(\\d+)/payment_plans", false, r -> network(r, 1).getAsJsonArray("payment_plans"));
        on("GET", "api/networks/(\\d+)/vehicles", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            network(r, 1).getAsJsonArray("vehicles").forEach(v -> list.add(v.getAsJsonObject()));
            return page(list, r);
        });
        on("GET", "api/networks/(\\d+)/hubs", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            network(r, 1).getAsJsonArray("hubs").forEach(h -> list.add(hubView(h.getAsJsonObject())));
            return page(list, r);
        });
        on("GET", "api/areas", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            networks.values().forEach(n -> n.getAsJsonArray("areas").forEach(a -> list.add(a.getAsJsonObject())));
            return array(list.subList(0, Math.min(list.size(), Math.max(0, intParam(r, "per_page", list.size())))));
        });
        on("GET", "api/subscriptions", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject subscription : subscriptions.values()) {
                if (subscription.get("_user_id").getAsInt() == id(r.user)) {
                    list.add(subscriptionView(subscription));
                }
            }
            return array(list);
        });
        on("PATCH", "api/networks/(\\d+)/enable_auto_renewal", true, r -> {
            JsonObject subscription = ownSubscription(r, id(network(r, 1)));
            subscription.addProperty("auto_renew", true);
            return subscriptionView(subscription);
        });
        on("PATCH", "api/networks/(\\d+)/disable_auto_renewal", true, r -> {
            JsonObject subscription = ownSubscription(r, id(network(r, 1)));
            subscription.addProperty("auto_renew", false);
            return subscriptionView(subscription);
        });
        on("POST", "api/networks/(\\d+)/add_funds", true, r -> {
            JsonObject subscription = ownSubscription(r, id(network(r, 1)));
            double amount = Double.parseDouble(r.param("amount"));
            if (amount <= 0) {
                return fieldError("amount", "must be greater than 0");
            }
            // The top-up is unpaid: the balance grows only once it is marked paid.
            addPayment("top_up", id(subscription), amount, amount);
            return subscriptionView(subscription);
        });
        on("DELETE", "api/networks/(\\d+)/unsubscribe", true, r -> {
            JsonObject subscription = ownSubscription(r, id(network(r, 1)));
            subscription.addProperty("state", "deleted");
            subscription.addProperty("_reason", r.param("reason"));
            return noContent();
        });

        on("GET", "api/vehicles/(\\d+)", false, r -> {
            JsonObject vehicle = vehicles.get(r.pathInt(1));
            return vehicle == null ? error(404, "No vehicle " + r.pathInt(1)) : vehicle;
        });
        on("POST", "api/vehicles/rent", true, r -> {
            JsonObject vehicle = findVehicle(r.param("vehicle_identifier_type"), r.param("vehicle_identifier"));
            if (vehicle == null) {
                return error(404, "No vehicle " + r.param("vehicle_identifier"));
            }
            JsonObject open = openRentalOf(vehicle);
            if (open != null && open.get("_user_id").getAsInt() != id(r.user)) {
                return error(422, "The vehicle is taken");
            }
            if (open == null && !"available".equals(str(vehicle, "state"))) {
                return error(422, "The vehicle is not available");
            }
            if (open == null && "false".equals(r.param("unlock_vehicle"))) {
                // a rent without unlocking books the vehicle, as a hub does
                startRental(r.user, vehicle, "rent", 60L * networks.get(vehicle.get("network_id").getAsInt()).get("booking_time").getAsInt());
                vehicle.addProperty("state", "booked");
                return vehicle;
            }
            if (open == null) {
                startRental(r.user, vehicle, "rent", 0);
            } else {
                open.add("booking_expires_at", JsonNull.INSTANCE);
                open.addProperty("cancelable", false);
            }
            vehicle.addProperty("state", "rented");
            vehicle.add("hub_id", JsonNull.INSTANCE);
            return vehicle;
        });
        on("POST", "api/hubs/(\\d+)/book_vehicle", true, r -> {
            JsonObject hub = hubs.get(r.pathInt(1));
            if (hub == null) {
                return error(404, "No hub " + r.pathInt(1));
            }
            for (JsonObject vehicle : vehicles.values()) {
                if (!vehicle.get("hub_id").isJsonNull() && vehicle.get("hub_id").getAsInt() == id(hub)
                        && "available".equals(str(vehicle, "state"))) {
                    JsonObject network = networks.get(hub.get("network_id").getAsInt());
                    startRental(r.user, vehicle, "hub", 60L * network.get("booking_time").getAsInt());
                    vehicle.addProperty("state", "booked");
                    return vehicle;
                }
            }
            return error(422, "No vehicle available at the hub");
        });
        on("POST", "api/vehicles/(\\d+)/report_issue", true, r -> {
            JsonObject vehicle = vehicles.get(r.pathInt(1));
            if (vehicle == null) {
                return error(404, "No vehicle " + r.pathInt(1));
            }
            JsonObject report = new JsonObject();
            report.addProperty("vehicle_id", id(vehicle));
            report.addProperty("user_id", id(r.user));
            report.addProperty("problems", r.param("problems"));
            report.addProperty("description", r.param("description"));
            reports.add(report);
            return vehicle;
        });
        on("GET", "api/hubs/(\\d+)", false, r -> {
            JsonObject hub = hubs.get(r.pathInt(1));
            return hub == null ? error(404, "No hub " + r.pathInt(1)) : hubView(hub);
        });

        on("GET", "api/rentals/current", true, r -> {
            String networkId = r.param("network_id");
            JsonObject body = new JsonObject();
            body.add("items", array(currentRentals(r.user, networkId == null ? null : Integer.valueOf(networkId))));
            return body;
        });
        on("GET", "api/rentals/(\\d+)", true, r -> rentalView(ownRental(r)));
        on("PATCH", "api/rentals/(\\d+)/unlock", true, r -> {
            JsonObject rental = ownRental(r);
            JsonObject vehicle = vehicles.get(rental.get("vehicle_id").getAsInt());
            rental.add("booking_expires_at", JsonNull.INSTANCE);
            rental.addProperty("cancelable", false);
            rental.add("hold_end_time", JsonNull.INSTANCE);
            vehicle.addProperty("state", "rented");
            vehicle.add("hub_id", JsonNull.INSTANCE);
            return rentalView(rental);
        });
        on("PATCH", "api/rentals/(\\d+)/hold", true, r -> {
            JsonObject rental = ownRental(r);
            vehicles.get(rental.get("vehicle_id").getAsInt()).addProperty("state", "hold");
            rental.addProperty("hold_end_time", now(15 * 60));
            return noContent();
        });
        on("PATCH", "api/rentals/(\\d+)/hold_extend", true, r -> {
            JsonObject rental = ownRental(r);
            if (!rental.get("hold_extension_allowed").getAsBoolean() || rental.get("hold_end_time").isJsonNull()) {
                return error(422, "The hold cannot be extended");
            }
            rental.addProperty("hold_end_time", now(seconds(rental.get("hold_end_time").getAsString()) + 15 * 60 - System.currentTimeMillis() / 1000));
            rental.addProperty("hold_extension_allowed", false);
            return rentalView(rental);
        });
        on("PATCH", "api/rentals/(\\d+)/finish", true, r -> {
            JsonObject rental = ownRental(r);
            if (!rental.get("finish").isJsonNull()) {
                return error(422, "The rental is finished");
            }
            finish(rental);
            return noContent();
        });

        on("GET", "api/promo_codes/([^/]+)", false, r -> {
            JsonObject promo = promo(r.path.group(1), intParam(r, "payment_plan_id", -1));
            return promo == null ? fieldError("promo_code", "is invalid", new JsonPrimitive("is invalid")) : promo;
        });
        on("POST", "api/promo_codes/apply", true, r -> {
            JsonObject subscription = subscriptions.get(intParam(r, "subscription_id", -1));
            if (subscription == null || subscription.get("_user_id").getAsInt() != id(r.user)) {
                return error(404, "No subscription");
            }
            JsonObject promo = promo(r.param("code"), subscription.get("_plan_id").getAsInt());
            if (promo == null) {
                return fieldError("promo_code", "is invalid", new JsonPrimitive("is invalid"));
            }
            subscription.addProperty("_promo_code", promo.get("code").getAsString());
            return new JsonPrimitive("The promo code " + promo.get("code").getAsString() + " was applied");
        });

        on("GET", "terms.txt", false, r -> text(str(seed, "terms")));
        on("GET", "privacy.txt", false, r -> text(str(seed, "privacy")));
        on("GET", "networks/(\\d+)/terms.txt", false, r -> {
            JsonObject terms = network(r, 1).getAsJsonObject("_terms");
            String locale = r.param("locale");
            return text(locale != null && terms.has(locale) ? str(terms, locale) : str(terms, "en"));
        });

        on("GET", "api/rfids", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            rfids.values().stream().filter(c -> c.get("_user_id").getAsInt() == id(r.user)).forEach(list::add);
            JsonObject body = new JsonObject();
            body.add("items", array(list));
            return body;
        });
        on("POST", "api/rfids", true, r -> rfid(r.user, r.param("uid"), r.param("name"), "custom"));
        on("PATCH", "api/rfids/sync_member_card", true, r -> {
            for (JsonObject card : rfids.values()) {
                if (card.get("_user_id").getAsInt() == id(r.user) && card.get("uid").getAsString().equals(r.param("uid"))) {
                    return card;
                }
            }
            return rfid(r.user, r.param("uid"), "Member card", "predefined");
        });
        on("PATCH", "api/rfids/(\\d+)", true, r -> {
            JsonObject card = ownRfid(r);
            card.addProperty("name", r.param("name"));
            return card;
        });
        on("DELETE", "api/rfids/(\\d+)", true, r -> {
            rfids.remove(id(ownRfid(r)));
            return new JsonObject();
        });

        on("GET", "api/invoices", true, r -> {
            boolean unpaidOnly = "true".equals(r.param("unpaid_only"));
            String networkId = r.param("network_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject invoice : invoices.values()) {
                if (invoice.get("_user_id").getAsInt() == id(r.user) && (!unpaidOnly || invoice.get("paid_at").isJsonNull())
                        && (networkId == null || invoice.get("network_id").getAsString().equals(networkId))) {
                    list.add(invoiceView(invoice));
                }
            }
            return page(list, r);
        });
        on("GET", "api/invoices/(\\d+)", true, r -> {
            JsonObject invoice = invoices.get(r.pathInt(1));
            return invoice == null || invoice.get("_user_id").getAsInt() != id(r.user)
                    ? error(404, "No invoice " + r.pathInt(1)) : invoiceView(invoice);
        });
        on("POST", "api/invoices/(\\d+)/pay", true, r -> {
            JsonObject invoice = invoices.get(r.pathInt(1));
            if (invoice == null || invoice.get("_user_id").getAsInt() != id(r.user)) {
                return error(404, "No invoice " + r.pathInt(1));
            }
            // The payment is unpaid: paid_at is set only once it is marked paid.
            if (invoice.get("paid_at").isJsonNull()) {
                addPayment("invoice", id(invoice), invoice.get("amount").getAsDouble(), 0);
            }
            return invoiceView(invoice);
        });

        on("GET", "api/routes", true, r -> {
            List<JsonObject> list = new ArrayList<>();
            rides.values().stream().filter(ride -> ride.get("_user_id").getAsInt() == id(r.user)).forEach(list::add);
            return page(list, r);
        });
        on("GET", "api/routes/(\\d+)", true, this::ownRide);
        on("PATCH", "api/routes/(\\d+)", true, r -> {
            JsonObject ride = ownRide(r);
            if (r.param("public") != null) {
                boolean isPublic = Boolean.parseBoolean(r.param("public"));
                ride.addProperty("public", isPublic);
                ride.add("public_url", isPublic ? new JsonPrimitive(url() + "routes/" + id(ride)) : JsonNull.INSTANCE);
            }
            if (r.param("route_type") != null) {
                ride.addProperty("route_type", r.param("route_type"));
            }
            return ride;
        });

        on("GET", "api/search", false, r -> {
            String query = String.valueOf(r.param("query"));
            JsonObject body = new JsonObject();
            List<JsonObject> foundHubs = new ArrayList<>();
            hubs.values().stream().filter(h -> contains(h, "name", query) || contains(h, "address", query))
                    .forEach(h -> foundHubs.add(hubView(h)));
            List<JsonObject> foundVehicles = new ArrayList<>();
            vehicles.values().stream().filter(v -> contains(v, "name", query)).forEach(foundVehicles::add);
            List<JsonObject> streets = new ArrayList<>();
            seed.getAsJsonArray("streets").forEach(s -> {
                if (contains(s.getAsJsonObject(), "address", query)) {
                    streets.add(s.getAsJsonObject());
                }
            });
            body.add("hubs", array(foundHubs));
            body.add("vehicles", array(foundVehicles));
            body.add("streets", array(streets));
            return body;
        });

        on("GET", "api/credit_cards", true, r -> array(cardsOf(id(r.user))));
        on("POST", "api/credit_cards", true, r -> {
            String number = str(r.json, "number");
            if (number == null || number.replaceAll("\\D", "").length() < 12) {
                return fieldError("number", "is invalid");
            }
            JsonObject subscription = subscriptionOf(r.user, r.json.get("network_id").getAsInt());
            cards.values().removeIf(c -> subscription != null && c.get("_subscription_id").getAsInt() == id(subscription));
            return addCard(r.user, subscription, number);
        });
        on("DELETE", "api/credit_cards", true, r -> {
            int subscriptionId = intParam(r, "subscription_id", -1);
            cards.values().removeIf(c -> c.get("_user_id").getAsInt() == id(r.user) && c.get("_subscription_id").getAsInt() == subscriptionId);
            return noContent();
        });

        on("POST", "api/mobile_notifications_tokens", true, r -> {
            JsonObject token = new JsonObject();
            token.addProperty("user_id", id(r.user));
            token.addProperty("token", r.param("token"));
            token.addProperty("platform", r.param("platform"));
            pushTokens.add(token);
            return noContent();
        });
        on("DELETE", "api/mobile_notifications_tokens", true, r -> {
            pushTokens.removeIf(t -> t.get("user_id").getAsInt() == id(r.user) && String.valueOf(r.param("token")).equals(str(t, "token")));
            return noContent();
        });

        // The SSO web login (AuthUrls): the identity provider asks for Basic credentials, then
        // redirects to the app with an OAuth token for the rider.
        on("GET", "users/auth/saml", false, r -> {
            String basic = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^basic\\s+", "").trim();
            String[] credentials = new String(java.util.Base64.getDecoder().decode(basic), StandardCharsets.UTF_8).split(":", 2);
            for (JsonObject user : users.values()) {
                if (credentials.length == 2 && user.get("email").getAsString().equalsIgnoreCase(credentials[0])
                        && user.get("password").getAsString().equals(credentials[1])) {
                    Answer redirect = new Answer(302, null, null);
                    redirect.headers.put("Location", url() + "users/auth/saml/callback?"
                            + java.net.URLEncoder.encode("extra[oauthToken]", StandardCharsets.UTF_8) + "=" + issueToken(user));
                    return redirect;
                }
            }
            Answer challenge = error(401, "Not authenticated");
            challenge.headers.put("WWW-Authenticate", "Basic realm=\"sso\"");
            return challenge;
        });

        // The help centre (PageApi), under its base path api/.
        on("GET", "api/categories/hierarchy_with_info", false, r -> {
            JsonObject body = new JsonObject();
            JsonObject network = networks.get(intParam(r, "network_id", -1));
            body.add("categories", network == null ? new JsonArray() : network.getAsJsonArray("_help_categories"));
            return body;
        });
        on("GET", "api/pages/(\\d+)", false, r -> {
            for (JsonElement e : seed.getAsJsonArray("help_pages")) {
                if (id(e) == r.pathInt(1)) {
                    JsonObject body = new JsonObject();
                    body.add("page", e);
                    body.add("inline_images", new JsonArray());
                    return body;
                }
            }
            return error(404, "No page " + r.pathInt(1));
        });

        // The issues service (TicketApi).
        on("POST", "v1/tokens/exchange", false, r -> {
            Integer userId = tokens.get(String.valueOf(r.param("sobi_oauth_token")));
            if (userId == null) {
                return issueError(401, "The token is not valid");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            ticketTokens.put(token, userId);
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            return body;
        });
        on("POST", "v1/app/tickets", false, r -> {
            String token = r.authorization == null ? "" : r.authorization.replaceFirst("(?i)^bearer\\s+", "").trim();
            Integer userId = ticketTokens.get(token);
            if (userId == null) {
                return issueError(401, "The token is not valid");
            }
            if (r.form.get("subject") == null || r.form.get("description") == null) {
                return issueError(422, "A subject and a description are needed");
            }
            JsonObject ticket = new JsonObject();
            ticket.addProperty("id", ids.incrementAndGet());
            ticket.addProperty("user_id", userId);
            r.form.forEach(ticket::addProperty);
            ticket.add("attachments", GSON.toJsonTree(r.files.getOrDefault("attachments[]", List.of())));
            tickets.add(ticket);
            return new Answer(201, "application/json; charset=utf-8", GSON.toJson(ticket));
        });

        // The eyeball service (EyeballApi).
        on("POST", "eyeball_data", false, r -> {
            if (r.json == null || !r.json.has("content")) {
                return error(422, "content is missing");
            }
            eyeballData.add(r.json.getAsJsonObject("content"));
            return noContent();
        });

        // The Mapbox Directions API, which a routing engine answers: none runs here, so a route is
        // the straight line through the given points, at a walking pace of 1.4 m/s.
        on("GET", "directions/v5/mapbox/\\w+/([^/]+)", false, r -> {
            // Every coordinate count is taken, and one point gives a zero-length route, where the
            // Directions API asks for 2 to 25 coordinates. A coordinate that does not parse throws
            // NumberFormatException, an IllegalArgumentException, so the answer is 404; the API
            // answers such input with 422 and InvalidInput. The profile in the path is ignored, so
            // driving, cycling and walking get the same straight line. Because \w+ has no hyphen,
            // a profile such as driving-traffic, which the API accepts, gets 404 here. No access
            // token is checked, though the API answers 401 without one.
            List<Point> points = new ArrayList<>();
            for (String point : URLDecoder.decode(r.path.group(1), StandardCharsets.UTF_8).split(";")) {
                String[] lngLat = point.split(",");
                points.add(Point.fromLngLat(Double.parseDouble(lngLat[0]), Double.parseDouble(lngLat[1])));
            }
            double metres = TurfMeasurement.length(points, TurfConstants.UNIT_METERS);
            JsonObject route = new JsonObject();
            // The geometry is always precision 6 and the full line, whatever the geometries and
            // overview parameters ask; the API defaults to polyline precision 5 and a simplified
            // overview.
            route.addProperty("geometry", PolylineUtils.encode(points, 6));
            route.addProperty("distance", metres);
            route.addProperty("duration", metres / 1.4);
            // There is only one route, and it carries just geometry, distance and duration: the
            // API's routes also carry legs, weight and weight_name, and its answers a waypoints
            // array, none of which are sent here. Alternatives are never given.
            JsonArray routes = new JsonArray();
            routes.add(route);
            JsonObject body = new JsonObject();
            // Ok is sent even where no road joins the points, as the straight line always exists;
            // the API would answer NoRoute there.
            body.addProperty("code", "Ok");
            body.addProperty("uuid", UUID.randomUUID().toString());
            body.add("routes", routes);
            return body;
        });
    }

    private static Answer issueError(int status, String detail) {
        JsonObject error = new JsonObject();
        error.addProperty("status", status);
        error.addProperty("detail", detail);
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(error);
        body.add("errors", errors);
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(body));
    }
}
