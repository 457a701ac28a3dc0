/*
 * Answers every request through one handler, which decodes the query first and then a url-encoded
 * or multipart body into the same map, so body fields overwrite same-named query fields. It then
 * routes by the path with its outer slashes trimmed: to stored pictures, to the Twitter paths, to
 * the two upload actions, or to the action switch. Replies are built by ok and fail, which differ
 * only in the status flag. An action the switch does not know yields a 404, and any exception
 * yields a 500 carrying the exception text. The seed lists are copied into mutable lists at start,
 * and every later write lives only in this process's memory. One nextId counter numbers new users,
 * uploads, shopping lists, meal plans and request tokens alike.
 */
package com.sa.cookwithclover.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A stand-in for the app's server (and for the Twitter sign-in endpoints twitter4j calls), not the real
 * service: a small HTTP server on 127.0.0.1 that keeps its data in memory, seeded from stubs/clover-data.json,
 * and answers every action of the app in the JSON shape the modal classes read. Pictures are a plain
 * placeholder PNG unless uploaded. Run it by itself with main(port).
 */
public class CloverServer {

    /** The seed data file; "{base}" in it becomes this server's address. */
    public static String dataFile = System.getProperty("clover.data", "stubs/clover-data.json");

    /** A 16x16 plain green PNG, served for every picture not uploaded. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM48ewkSYhhVMOohuGrAQByqncfwZt6yAAAAABJRU5ErkJggg==");
    private static final String[] MEALS = {"breakfast", "lunch", "snacks", "dinner"};

    private final HttpServer http;
    private final String base;
    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> recipes = new ArrayList<>();
    private final List<JsonObject> pictureComments = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> shopLists = new ArrayList<>();
    private final List<JsonObject> plans = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> ratings = new HashMap<>();
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private int nextId = 1000;

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port). */
    public CloverServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(new File(dataFile).toPath()), StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("recipes")) recipes.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("picture_comments")) pictureComments.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("reviews")) reviews.add(e.getAsJsonObject());
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        CloverServer server = new CloverServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Clover server stand-in at " + server.getBaseUrl());
    }

    /** This server's address, e.g. http://127.0.0.1:8080/ */
    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The messages received through contactus, oldest first. */
    public List<JsonObject> getMessages() {
        return messages;
    }

    // ------------------ HTTP ------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] file = null;
            if (type != null && type.startsWith("multipart/form-data"))
                file = multipart(body, type, p);
            else if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                form(new String(body, StandardCharsets.UTF_8), p);

            if (path.startsWith("pictures/")) {
                byte[] png = pictures.get(path);
                send(ex, 200, "image/png", png != null ? png : PLACEHOLDER_PNG);
            } else if (path.startsWith("twitter/")) {
                twitter(ex, path.substring(8), p);
            } else {
                JsonObject reply = path.equals("api/profileupload") || path.equals("api/addpicturecomment")
                        ? upload(p, file) : action(path, p);
                if (reply == null)
                    send(ex, 404, "application/json; charset=UTF-8", json(fail("Unknown action " + path)));
                else
                    send(ex, 200, "application/json; charset=UTF-8", json(reply));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Puts the text parts into p and returns the bytes of the file part "files" (null when there is none). */
    private static byte[] multipart(byte[] body, String type, Map<String, String> p) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        byte[] file = null;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (headEnd < 0 || !name.find() || name.start() > headEnd) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (name.group(1).equals("files"))
                file = data;
            else
                p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
        }
        return file;
    }

    private static byte[] json(JsonObject o) {
        return bytes(o.toString());
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    // ------------------ app actions ------------------

    private JsonObject action(String action, Map<String, String> p) {
        int user = num(p.get("user"));
        int recipe = num(p.get("recipe"));
        switch (action) {
            case "api/cloverfilters":
                return seed.getAsJsonObject("filters");
            case "cloversignup":
                return signUp(p);
            case "cloversignin":
                return signIn(p);
            case "api/cloverreset":
                return findUser(p.get("email")) != null
                        ? ok("A new password has been sent to " + p.get("email"))
                        : fail("No account was found for this email address");
            case "cloverhome": {
                JsonObject r = new JsonObject();
                r.add("receipes", recipeList(recipes));
                r.add("news", seed.get("news"));
                return r;
            }
            case "api/cloverlistrecipe":
                return listRecipes(p);
            case "getrecipe":
                return getRecipe(recipe, user);
            case "addfavourites":
                if (findRecipe(recipe) == null) return fail("Recipe not found");
                favourites(user).add(recipe);
                return ok("Recipe added to your favourites");
            case "removefavourites":
                return favourites(user).remove(recipe) ? ok("Recipe removed from your favourites")
                        : fail("This recipe is not in your favourites");
            case "getfavourites":
                return getFavourites(user);
            case "rating":
                if (findRecipe(recipe) == null) return fail("Recipe not found");
                ratingsOf(recipe).put(user, num(p.get("urating")));
                return ok("Thank you for rating this recipe");
            case "getreviews":
                return getReviews(recipe);
            case "addtolist":
                return addToList(user, recipe);
            case "deletelist":
                return deleteList(user, num(p.get("list")));
            case "shoplist":
                return shopList(user);
            case "purchaselist":
                return purchaseList(user, p.get("list"));
            case "addtomeal":
                return addToMeal(user, p);
            case "getplans":
                return "week".equals(p.get("view")) ? weekPlans(user, p.get("startday"), p.get("endday"))
                        : dayPlans(user, p.get("mealdate"));
            case "deleteplan":
                for (JsonObject plan : plans)
                    if (plan.get("ID").getAsInt() == num(p.get("plan"))) {
                        plans.remove(plan);
                        return ok("Recipe removed from your meal plan");
                    }
                return fail("This meal plan was not found");
            case "addpicturecomment":
                return addPictureComment(user, recipe, p);
            case "cloverclub": {
                JsonObject r = new JsonObject();
                r.add("highlights", seed.get("highlights"));
                r.add("album", seed.get("albums"));
                r.add("news", seed.get("news"));
                return r;
            }
            case "singlenews":
                return singleNews(num(p.get("news")));
            case "getcompetition":
                return getCompetition(num(p.get("qid")), user);
            case "sendanswer":
                if (byId(seed.getAsJsonArray("competitions"), num(p.get("qid"))) == null)
                    return fail("Competition not found");
                if (answers.containsKey(p.get("qid") + "_" + user))
                    return fail("You have already entered this competition");
                answers.put(p.get("qid") + "_" + user, p.get("option"));
                return ok("Thanks for entering");
            case "api/cloverprofile":
                return account(findUser(num(p.get("userid"))), false, "");
            case "api/cloverupdate":
                return update(p);
            case "api/cloverconnect": {
                JsonObject u = findUser(num(p.get("userid")));
                if (u == null) return fail("User not found");
                u.addProperty("fb".equals(p.get("type")) ? "fbconnected" : "twconnected",
                        "connect".equals(p.get("option")) ? "yes" : "no");
                return account(u, false, "connect".equals(p.get("option")) ? "Connected" : "Disconnected");
            }
            case "contactus": {
                JsonObject m = new JsonObject();
                for (String k : new String[]{"sender", "email", "message"}) m.addProperty(k, p.get(k));
                messages.add(m);
                return ok("Thank you, your message has been sent");
            }
        }
        return null;
    }

    // --- accounts ---

    private JsonObject signUp(Map<String, String> p) {
        String email = str(p.get("uemail"));
        boolean fb = "yes".equals(p.get("fb")), tw = "yes".equals(p.get("twitter"));
        JsonObject u = findUser(email);
        if (u != null) {
            // a social sign-up of a known account signs it in
            if (!fb && !tw) return fail("This email address is already registered");
            return account(u, false, "Welcome back");
        }
        if (email.isEmpty()) return fail("Please enter your email address");
        u = new JsonObject();
        u.addProperty("userid", nextId++);
        u.addProperty("username", email);
        u.addProperty("displayname", str(p.get("uname")));
        u.addProperty("useremail", email);
        u.addProperty("upwd", str(p.get("upwd")));
        // the app reads the text "null" as no value (UserProfile_fragment.initProfile); "" fails Picasso
        u.addProperty("profile_pic", str(p.get("profileimg")).isEmpty() ? "null" : p.get("profileimg"));
        u.addProperty("mobilenumber", str(p.get("mobilenumber")));
        u.addProperty("location", str(p.get("location")));
        u.addProperty("summary", "");
        u.addProperty("fbconnected", fb ? "yes" : "no");
        u.addProperty("twconnected", tw ? "yes" : "no");
        u.addProperty("fbsignup", fb ? "yes" : "no");
        u.addProperty("twittersignup", tw ? "yes" : "no");
        users.add(u);
        return account(u, true, "Your account has been created");
    }

    private JsonObject signIn(Map<String, String> p) {
        JsonObject u = findUser(p.get("email"));
        if ("true".equals(p.get("social"))) {
            // a social sign-in needs no password; an unknown social account is created
            if (u != null) return account(u, false, "Signed in");
            Map<String, String> s = new HashMap<>(p);
            s.put("uemail", p.get("email"));
            return signUp(s);
        }
        if (u == null || !u.get("upwd").getAsString().equals(p.get("pwd")))
            return fail("Invalid email or password");
        return account(u, false, "Signed in");
    }

    private JsonObject update(Map<String, String> p) {
        JsonObject u = findUser(num(p.get("userid")));
        if (u == null) return fail("User not found");
        if (p.containsKey("npwd")) {
            if (!u.get("upwd").getAsString().equals(p.get("upwd"))) return fail("Your old password is incorrect");
            u.addProperty("upwd", p.get("npwd"));
            return account(u, false, "Your password has been changed");
        }
        if (p.containsKey("uname")) u.addProperty("displayname", p.get("uname"));
        for (String k : new String[]{"location", "mobilenumber", "summary"})
            if (p.containsKey(k)) u.addProperty(k, p.get(k));
        return account(u, false, "Your profile has been updated");
    }

    /** {status, msg, userinfo} for a user; userinfo carries the counts and the user's picture comments. */
    private JsonObject account(JsonObject u, boolean initial, String msg) {
        if (u == null) return fail("User not found");
        int id = u.get("userid").getAsInt();
        JsonObject info = u.deepCopy();
        info.remove("upwd");
        JsonArray comments = new JsonArray();
        for (JsonObject c : pictureComments)
            if (c.get("user").getAsInt() == id) comments.add(pictureComment(c));
        int meals = 0;
        for (JsonObject plan : plans)
            if (plan.get("user").getAsInt() == id) meals++;
        info.addProperty("pic_comment_count", comments.size());
        info.addProperty("fav_count", favourites(id).size());
        info.addProperty("meal_count", meals);
        info.addProperty("intial", initial);
        info.add("picture_comments", comments);
        JsonObject r = ok(msg);
        r.add("userinfo", info);
        return r;
    }

    private JsonObject upload(Map<String, String> p, byte[] file) {
        if (file == null || file.length == 0) {
            JsonObject r = fail("No picture was received");
            r.addProperty("errorcode", 400);
            return r;
        }
        String name = "pictures/upload" + (nextId++) + ".png";
        pictures.put(name, file);
        JsonObject u = findUser(num(p.get("userid")));
        if (u != null) u.addProperty("profile_pic", base + name);
        JsonObject r = ok("Picture uploaded");
        r.addProperty("url", base + name);
        r.addProperty("errorcode", 0);
        return r;
    }

    // --- recipes ---

    private JsonObject listRecipes(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : recipes)
            if (matches(r.get("mealtime"), p.get("mealtime")) && matches(r.get("cuisines"), p.get("cuisines"))
                    && matches(r.get("dietry"), p.get("dietry")) && matches(r.get("ingredient_ids"), p.get("ingredient"))
                    && matches(r.get("cookingtime"), p.get("cookingtime")))
                found.add(r);
        JsonObject reply = found.isEmpty() ? fail("No recipes match your selection") : ok("");
        reply.add("receipes", recipeList(found));
        return reply;
    }

    /** True when no value is wanted (empty, "null") or the recipe has one of the comma-separated values. */
    private static boolean matches(JsonElement have, String wanted) {
        boolean any = false;
        for (String w : str(wanted).split(",")) {
            w = w.trim();
            if (w.isEmpty() || w.equals("null")) continue;
            any = true;
            for (JsonElement h : have.isJsonArray() ? have.getAsJsonArray() : single(have))
                if (h.getAsString().equalsIgnoreCase(w)) return true;
        }
        return !any;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private JsonArray recipeList(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject r : list) a.add(recipeInfo(r));
        return a;
    }

    private JsonObject recipeInfo(JsonObject r) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"ID", "post_title", "recipe_type", "total_time", "serving_persons", "image", "video_url"})
            i.add(k, r.get(k));
        int id = r.get("ID").getAsInt();
        double sum = r.get("rating").getAsDouble();
        for (int v : ratingsOf(id).values()) sum += v;
        i.addProperty("rating", String.valueOf(Math.round(sum / (1 + ratingsOf(id).size()) * 10) / 10.0));
        i.addProperty("pic_comment_count", commentsOf(id).size());
        return i;
    }

    private JsonObject getRecipe(int id, int user) {
        JsonObject r = findRecipe(id);
        if (r == null) return fail("Recipe not found");
        JsonObject i = recipeInfo(r);
        i.remove("ID");
        i.addProperty("guid", base + "recipes/" + id);
        i.addProperty("infavourite", favourites(user).contains(id) ? "yes" : "no");
        JsonObject list = findList(user, id);
        i.addProperty("in_list", list != null ? "yes" : "no");
        i.addProperty("list_id", list != null ? list.get("list_id").getAsInt() : 0);
        JsonArray ingredients = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("ingredients"))
            ingredients.add(e.getAsJsonObject().get("quantity").getAsString() + " "
                    + e.getAsJsonObject().get("ingredient").getAsString());
        i.add("ingredients", ingredients);
        i.add("method", r.get("method"));
        JsonArray comments = new JsonArray();
        for (JsonObject c : commentsOf(id)) comments.add(pictureComment(c));
        i.add("picture_comments", comments);
        JsonObject reply = ok("");
        reply.add("recipe_info", i);
        return reply;
    }

    private JsonObject getFavourites(int user) {
        JsonArray list = new JsonArray();
        for (int id : favourites(user)) {
            JsonObject item = new JsonObject();
            item.add("recipe_info", recipeInfo(findRecipe(id)));
            list.add(item);
        }
        JsonObject r = list.size() == 0 ? fail("You have no favourite recipes yet") : ok("");
        r.add("recipes", list);
        return r;
    }

    private JsonObject addPictureComment(int user, int recipe, Map<String, String> p) {
        if (findRecipe(recipe) == null) return fail("Recipe not found");
        JsonObject c = new JsonObject();
        c.addProperty("user", user);
        c.addProperty("recipe", recipe);
        c.addProperty("pic_comment", str(p.get("comment")));
        c.addProperty("comment_picture", str(p.get("picture")));
        c.addProperty("comment_date", now());
        pictureComments.add(c);
        JsonObject r = ok("Thank you for your comment");
        r.add("review_date", c.get("comment_date"));
        r.add("review_content", c.get("pic_comment"));
        r.add("review_picture", c.get("comment_picture"));
        return r;
    }

    /** A recipe's picture comments, newest first. */
    private List<JsonObject> commentsOf(int recipe) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : pictureComments)
            if (c.get("recipe").getAsInt() == recipe) list.add(0, c);
        return list;
    }

    private JsonObject pictureComment(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("user_info", author(c.get("user").getAsInt()));
        o.add("comment_date", c.get("comment_date"));
        o.add("pic_comment", c.get("pic_comment"));
        o.add("comment_picture", c.get("comment_picture"));
        JsonObject r = findRecipe(c.get("recipe").getAsInt());
        o.addProperty("recipe_name", r != null ? r.get("post_title").getAsString() : "");
        return o;
    }

    private JsonObject author(int user) {
        JsonObject u = findUser(user), a = new JsonObject();
        for (String k : new String[]{"username", "displayname", "profile_pic"})
            a.addProperty(k, u != null ? u.get(k).getAsString() : "");
        return a;
    }

    private JsonObject getReviews(int recipe) {
        JsonArray list = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        for (JsonObject c : reviews)
            if (c.get("recipe").getAsInt() == recipe) {
                JsonObject o = new JsonObject();
                o.add("comment", c.get("comment"));
                o.addProperty("comment_date", format.format(new Date(c.get("comment_date").getAsLong() * 1000)));
                o.add("user_info", author(c.get("user").getAsInt()));
                list.add(o);
            }
        JsonObject r = new JsonObject();
        r.add("comments", list);
        return r;
    }

    // --- shopping list: one entry per recipe added, with a purchased flag per ingredient (list_key) ---

    private JsonObject addToList(int user, int recipe) {
        JsonObject r = findRecipe(recipe);
        if (r == null) return fail("Recipe not found");
        JsonObject list = findList(user, recipe);
        if (list == null) {
            list = new JsonObject();
            list.addProperty("list_id", nextId++);
            list.addProperty("user", user);
            list.addProperty("recipe", recipe);
            JsonObject purchased = new JsonObject();
            for (int k = 0; k < r.getAsJsonArray("ingredients").size(); k++) purchased.addProperty("" + k, "No");
            list.add("purchased", purchased);
            shopLists.add(list);
        }
        JsonObject reply = ok("Recipe added to your shopping list");
        reply.add("list_id", list.get("list_id"));
        return reply;
    }

    private JsonObject deleteList(int user, int listId) {
        for (JsonObject list : shopLists)
            if (list.get("list_id").getAsInt() == listId && list.get("user").getAsInt() == user) {
                shopLists.remove(list);
                return ok("Recipe removed from your shopping list");
            }
        return fail("This recipe is not in your shopping list");
    }

    private JsonObject shopList(int user) {
        Map<String, JsonArray> byIngredient = new LinkedHashMap<>();
        for (JsonObject list : shopLists) {
            if (list.get("user").getAsInt() != user) continue;
            JsonObject r = findRecipe(list.get("recipe").getAsInt());
            JsonArray ingredients = r.getAsJsonArray("ingredients");
            for (int k = 0; k < ingredients.size(); k++) {
                JsonObject ing = ingredients.get(k).getAsJsonObject(), item = new JsonObject();
                item.add("list_id", list.get("list_id"));
                item.addProperty("list_key", k);
                item.add("recipe_ID", r.get("ID"));
                item.add("recipe_name", r.get("post_title"));
                item.add("ingredient", ing.get("ingredient"));
                item.add("quantity", ing.get("quantity"));
                item.add("purchased", list.getAsJsonObject("purchased").get("" + k));
                String name = ing.get("ingredient").getAsString();
                if (!byIngredient.containsKey(name)) byIngredient.put(name, new JsonArray());
                byIngredient.get(name).add(item);
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byIngredient.entrySet()) {
            String selected = "Yes";
            for (JsonElement item : e.getValue())
                if (!item.getAsJsonObject().get("purchased").getAsString().equals("Yes")) selected = "No";
            JsonObject g = new JsonObject();
            g.addProperty("ingredient", e.getKey());
            g.addProperty("is_selected", selected);
            g.add("recipe", e.getValue());
            groups.add(g);
        }
        JsonObject reply = groups.size() == 0 ? fail("Your shopping list is empty") : ok("");
        reply.add("shopping_list", groups);
        return reply;
    }

    /** list is "listId_listKey_Yes|No,..." */
    private JsonObject purchaseList(int user, String items) {
        for (String item : str(items).split(",")) {
            String[] f = item.trim().split("_");
            if (f.length < 3) continue;
            for (JsonObject list : shopLists)
                if (list.get("list_id").getAsInt() == num(f[0]) && list.get("user").getAsInt() == user
                        && list.getAsJsonObject("purchased").has(f[1]))
                    list.getAsJsonObject("purchased").addProperty(f[1], f[2]);
        }
        return ok("Your shopping list has been saved");
    }

    private JsonObject findList(int user, int recipe) {
        for (JsonObject list : shopLists)
            if (list.get("user").getAsInt() == user && list.get("recipe").getAsInt() == recipe) return list;
        return null;
    }

    // --- meal plans: one entry per recipe, meal type and date (yyyy-MM-dd) ---

    private JsonObject addToMeal(int user, Map<String, String> p) {
        String type = str(p.get("mealtype")).toLowerCase(Locale.ENGLISH);
        int added = 0;
        for (String id : str(p.get("recipe")).split(",")) {
            if (findRecipe(num(id)) == null) continue;
            JsonObject plan = new JsonObject();
            plan.addProperty("ID", nextId++);
            plan.addProperty("user", user);
            plan.addProperty("recipe", num(id));
            plan.addProperty("mealtype", type);
            plan.addProperty("mealdate", str(p.get("mealdate")));
            plans.add(plan);
            added++;
        }
        return added > 0 ? ok("Added to your meal plan") : fail("Please select a recipe");
    }

    private JsonObject dayPlans(int user, String date) {
        JsonObject mealplan = new JsonObject();
        for (String meal : MEALS) {
            JsonArray data = new JsonArray();
            for (JsonObject plan : plans)
                if (plan.get("user").getAsInt() == user && plan.get("mealtype").getAsString().equals(meal)
                        && plan.get("mealdate").getAsString().equals(date))
                    data.add(planRecipe(plan));
            JsonObject m = new JsonObject();
            m.add("data", data);
            mealplan.add(meal, m);
        }
        JsonObject r = new JsonObject();
        r.add("mealplan", mealplan);
        return r;
    }

    private JsonObject weekPlans(int user, String start, String end) {
        JsonArray week = new JsonArray();
        for (String meal : MEALS) {
            Map<String, JsonArray> byDate = new java.util.TreeMap<>();
            for (JsonObject plan : plans) {
                String date = plan.get("mealdate").getAsString();
                if (plan.get("user").getAsInt() == user && plan.get("mealtype").getAsString().equals(meal)
                        && date.compareTo(str(start)) >= 0 && date.compareTo(str(end)) <= 0) {
                    if (!byDate.containsKey(date)) byDate.put(date, new JsonArray());
                    byDate.get(date).add(planRecipe(plan));
                }
            }
            JsonArray planList = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byDate.entrySet()) {
                JsonObject plan = new JsonObject();
                plan.addProperty("mealdate", noonUtc(e.getKey()));
                plan.add("recipelist", e.getValue());
                planList.add(plan);
            }
            JsonObject m = new JsonObject();
            m.addProperty("mealtype", meal);
            m.add("plan", planList);
            week.add(m);
        }
        JsonObject r = ok("");
        r.add("week_mealplan", week);
        return r;
    }

    private JsonObject planRecipe(JsonObject plan) {
        JsonObject r = findRecipe(plan.get("recipe").getAsInt()), o = new JsonObject();
        o.add("ID", plan.get("ID"));
        o.add("recipe_ID", r.get("ID"));
        o.add("recipe_name", r.get("post_title"));
        o.add("image", r.get("image"));
        return o;
    }

    /** Unix seconds of 12:00 UTC on a yyyy-MM-dd date, the same date in any device time zone within 11 hours. */
    private static long noonUtc(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(date).getTime() / 1000 + 12 * 3600;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    // --- Clover Club ---

    private JsonObject singleNews(int id) {
        JsonObject n = byId(seed.getAsJsonArray("news"), id);
        if (n == null) return fail("News not found");
        JsonObject news = new JsonObject(), image = new JsonObject();
        news.add("news_title", n.get("news_title"));
        news.add("news_content", n.get("news_content"));
        news.add("publish_date", n.get("publish_date"));
        image.add("image", n.get("image"));
        image.add("thumbnail", n.get("image"));
        news.add("featured_image", image);
        JsonObject r = ok("");
        r.add("news", news);
        return r;
    }

    private JsonObject getCompetition(int qid, int user) {
        JsonObject c = byId(seed.getAsJsonArray("competitions"), qid);
        if (c == null) return fail("Competition not found");
        JsonObject competition = new JsonObject();
        competition.add("question", c.get("question"));
        competition.addProperty("answered", answers.containsKey(qid + "_" + user) ? "yes" : "no");
        competition.add("questiontype", c.get("questiontype"));
        competition.add("choices", c.get("choices"));
        JsonObject r = ok("");
        r.add("competition", competition);
        return r;
    }

    // ------------------ Twitter sign-in stand-in (paths under twitter/, see twitter4j.properties) ------------------

    private void twitter(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        JsonObject user = seed.getAsJsonObject("twitter_user");
        String id = user.get("id").getAsString();
        // Real Twitter rejects token requests whose OAuth signature does not verify, but this stub
        // reads no Authorization header and gives any caller a numbered request token with a fixed
        // secret.
        if (path.equals("oauth/request_token")) {
            send(ex, 200, "text/plain", bytes("oauth_token=request-" + (nextId++)
                    + "&oauth_token_secret=request-secret&oauth_callback_confirmed=true"));
        } else if (path.equals("oauth/authorize") || path.equals("oauth/authenticate")) {
            // the user "allows" at once: back to the callback with a verifier
            ex.getResponseHeaders().set("Location", base + "twitter/callback?oauth_token="
                    + str(p.get("oauth_token")) + "&oauth_verifier=verifier-" + str(p.get("oauth_token")));
            send(ex, 302, "text/html", bytes(""));
        } else if (path.equals("callback")) {
            send(ex, 200, "text/html; charset=UTF-8", bytes("<html><body>Signed in with Twitter.</body></html>"));
        } else if (path.equals("oauth/access_token")) {
            send(ex, 200, "text/plain", bytes("oauth_token=" + id + "-access&oauth_token_secret=access-secret&user_id="
                    + id + "&screen_name=" + user.get("screen_name").getAsString()));
        } else if (path.equals("1.1/users/show.json")) {
            JsonObject u = user.deepCopy();
            u.addProperty("id_str", id);
            u.add("profile_image_url_https", u.get("profile_image_url"));
            send(ex, 200, "application/json; charset=UTF-8", json(u));
        } else {
            send(ex, 404, "application/json; charset=UTF-8", bytes("{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist.\"}]}"));
        }
    }

    // ------------------ helpers ------------------

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = ok(msg);
        o.addProperty("status", false);
        return o;
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonObject findUser(String email) {
        for (JsonObject u : users)
            if (u.get("useremail").getAsString().equalsIgnoreCase(str(email).trim())) return u;
        return null;
    }

    private JsonObject findUser(int id) {
        for (JsonObject u : users)
            if (u.get("userid").getAsInt() == id) return u;
        return null;
    }

    private JsonObject findRecipe(int id) {
        for (JsonObject r : recipes)
            if (r.get("ID").getAsInt() == id) return r;
        return null;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list)
            if (e.getAsJsonObject().get("ID").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private Set<Integer> favourites(int user) {
        if (!favourites.containsKey(user)) favourites.put(user, new LinkedHashSet<Integer>());
        return favourites.get(user);
    }

    private Map<Integer, Integer> ratingsOf(int recipe) {
        if (!ratings.containsKey(recipe)) ratings.put(recipe, new HashMap<Integer, Integer>());
        return ratings.get(recipe);
    }
}
