/* Stand-in portal server: content, category and subcategory pages, life events, page ratings and the pages' images. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(PortalServer s) {
        // a category page answers at both addresses, as a subcategory is a category of its own
        s.get("service/category/{id}", r -> category(s, r));
        s.get("service/subcategory/{id}", r -> category(s, r));
        s.get("service/content/{id}", r -> {
            JsonObject page = PortalServer.find(s.list("content_pages"), "code", r.path.get("id"));
            if (page == null) return notFound();
            JsonObject cat = PortalServer.find(s.list("content_categories"), "code", page.get("category").getAsString());
            JsonObject item = resource(s, cat, r);
            // a category's own page comes with the category's subcategories
            item.add("subCategoryList", page.equals(ownPage(s, cat)) ? subcategories(s, cat) : new JsonArray());
            item.add("contentList", new JsonArray());
            item.add("agencyList", new JsonArray());
            item.add("content", content(s, page, r));
            item.add("image", page.has("image") ? image(page.get("image").getAsString()) : JsonNull.INSTANCE);
            item.getAsJsonArray("breadcrum").add(crumb(page.get("title"), "/content/" + page.get("code").getAsString()));
            return results(item, r);
        });
        s.get("service/life/event", r -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            groups.put("citizen", new JsonArray());
            groups.put("noncitizen", new JsonArray());
            for (JsonElement e : s.list("content_categories")) {
                JsonObject cat = e.getAsJsonObject();
                if (cat.has("lifeEvent")) groups.get(cat.get("lifeEvent").getAsString()).add(resource(s, cat, r));
            }
            JsonArray list = new JsonArray();
            groups.forEach((type, data) -> {
                JsonObject g = new JsonObject();
                g.addProperty("type", type);
                g.add("data", data);
                list.add(g);
            });
            return PortalServer.ok("contentCategoryResourceList", PortalServer.localize(list, r.lang()));
        });
        // a vote of -1, 0 or 1 on a page that exists, kept with its remarks
        s.post("service/content/rating/post", r -> {
            JsonObject body = r.json();
            String code = body.has("contentCode") && !body.get("contentCode").isJsonNull() ? body.get("contentCode").getAsString() : "";
            if (PortalServer.find(s.list("content_pages"), "code", code) == null) return notFound();
            String score = body.has("score") ? body.get("score").getAsString() : "";
            if (!score.matches("-1|0|1")) {
                return new PortalServer.Reply(400, "application/json", "{\"statusCode\":\"400\",\"type\":\"BAD_REQUEST\"}");
            }
            JsonObject rating = new JsonObject();
            rating.addProperty("contentCode", code);
            rating.addProperty("score", Integer.parseInt(score));
            rating.addProperty("remarks", body.has("remarks") ? body.get("remarks").getAsString() : "");
            s.list("content_ratings").add(rating);
            return PortalServer.ok(null, null);
        });
        s.get("media/images/{name}", r -> media(s, r.path.get("name"), "\"" + r.path.get("name") + "\""));
        s.get("media/uploads/{name}", r -> media(s, r.path.get("name"), "{media}" + r.path.get("name")));
    }

    private static Object category(PortalServer s, PortalServer.Req r) {
        JsonObject cat = PortalServer.find(s.list("content_categories"), "code", r.path.get("id"));
        if (cat == null) return notFound();
        String code = cat.get("code").getAsString();
        JsonObject item = resource(s, cat, r);
        item.add("subCategoryList", subcategories(s, cat));
        JsonObject own = ownPage(s, cat);
        JsonArray pages = PortalServer.filter(s.list("content_pages"), p -> p.get("category").getAsString().equals(code) && !p.equals(own));
        JsonArray list = new JsonArray();
        if (cat.has("tabbed")) {
            // the pages grouped by their tab, in the order the tabs first come; then the agencies' tab
            Map<String, JsonObject> tabs = new LinkedHashMap<>();
            for (JsonElement e : pages) {
                JsonElement tab = PortalServer.localize(e.getAsJsonObject().get("tab"), r.lang());
                tabs.computeIfAbsent(tab.getAsString(), t -> {
                    JsonObject g = new JsonObject();
                    g.add("tab", tab);
                    g.add("contents", new JsonArray());
                    return g;
                }).getAsJsonArray("contents").add(content(s, e.getAsJsonObject(), r));
            }
            tabs.values().forEach(list::add);
            if (cat.has("agencyTab")) {
                JsonObject holder = new JsonObject();
                holder.add("agencyList", agencies(s, cat));
                JsonArray contents = new JsonArray();
                contents.add(holder);
                JsonObject g = new JsonObject();
                g.add("tab", cat.get("agencyTab"));
                g.add("contents", contents);
                list.add(g);
            }
        } else {
            for (JsonElement e : pages) list.add(content(s, e.getAsJsonObject(), r));
        }
        item.add("contentList", list);
        item.add("agencyList", cat.has("tabbed") ? new JsonArray() : agencies(s, cat));
        // the category's own page, if it has one, is its content block
        item.add("content", own != null ? content(s, own, r) : JsonNull.INSTANCE);
        return results(item, r);
    }

    private static JsonObject ownPage(PortalServer s, JsonObject cat) {
        return cat.has("page") ? PortalServer.find(s.list("content_pages"), "code", cat.get("page").getAsString()) : null;
    }

    private static JsonArray subcategories(PortalServer s, JsonObject cat) {
        String code = cat.get("code").getAsString();
        JsonArray subs = new JsonArray();
        for (JsonElement e : s.list("content_categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("parent") && c.get("parent").getAsString().equals(code)) {
                JsonObject sub = new JsonObject();
                sub.addProperty("categoryCode", c.get("code").getAsString());
                sub.add("categoryName", c.get("name"));
                sub.add("categoryDescription", c.get("description"));
                sub.addProperty("parentCode", code);
                subs.add(sub);
            }
        }
        return subs;
    }

    /** A category's own fields and its trail from the home page. */
    private static JsonObject resource(PortalServer s, JsonObject cat, PortalServer.Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("categoryCode", cat.get("code").getAsString());
        o.addProperty("categoryId", cat.get("code").getAsString());
        o.add("categoryName", cat.get("name"));
        o.add("categoryDescription", cat.get("description"));
        o.add("menuLeft", new JsonArray());
        o.add("menuTop", new JsonArray());
        JsonArray trail = new JsonArray();
        for (JsonObject c = cat; c != null; ) {
            trail.add(crumb(c.get("name"), (c.has("parent") ? "/subcategory/" : "/category/") + c.get("code").getAsString()));
            c = c.has("parent") ? PortalServer.find(s.list("content_categories"), "code", c.get("parent").getAsString()) : null;
        }
        trail.add(crumb(home(), "/"));
        JsonArray breadcrum = new JsonArray();
        for (int i = trail.size() - 1; i >= 0; i--) breadcrum.add(trail.get(i));
        o.add("breadcrum", breadcrum);
        o.add("image", cat.has("image") ? image(cat.get("image").getAsString()) : JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject content(PortalServer s, JsonObject page, PortalServer.Req r) {
        String code = page.get("code").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("contentCode", code);
        o.addProperty("contentId", code);
        o.add("contentTitle", page.get("title"));
        o.add("contentDescription", page.get("description"));
        String media = "http://" + r.header("host") + "/media/uploads/";
        o.add("contentText", PortalServer.localize(page.get("text"), r.lang()));
        o.addProperty("contentText", o.get("contentText").getAsString().replace("{media}", media));
        o.addProperty("contentUrl", page.has("url") ? page.get("url").getAsString() : "");
        for (String f : new String[] {"tab", "status", "publishDate", "endDate"}) if (page.has(f)) o.add(f, page.get(f));
        o.add("agency", PortalServer.find(s.list("content_agencies"), "agencyCode", page.get("agency").getAsString()));
        int votes = 0, score = 0;
        for (JsonElement e : s.list("content_ratings")) {
            if (e.getAsJsonObject().get("contentCode").getAsString().equals(code)) {
                votes++;
                score += e.getAsJsonObject().get("score").getAsInt();
            }
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("votes", votes);
        rating.addProperty("score", score);
        o.add("contentRating", rating);
        return o;
    }

    private static JsonArray agencies(PortalServer s, JsonObject cat) {
        JsonArray out = new JsonArray();
        if (cat.has("agencies")) {
            for (JsonElement code : cat.getAsJsonArray("agencies")) {
                out.add(PortalServer.find(s.list("content_agencies"), "agencyCode", code.getAsString()));
            }
        }
        return out;
    }

    private static JsonObject crumb(JsonElement name, String url) {
        JsonObject o = new JsonObject();
        o.add("breadcrumName", name);
        o.addProperty("breadcrumUrl", url);
        return o;
    }

    private static JsonObject home() {
        JsonObject o = new JsonObject();
        o.addProperty("en", "Home");
        o.addProperty("ms", "Utama");
        return o;
    }

    private static JsonObject image(String file) {
        JsonObject o = new JsonObject();
        o.addProperty("mediaId", file);
        o.addProperty("mediaTitle", file);
        o.addProperty("mediaFile", file);
        o.addProperty("mediaTypeId", "1");
        return o;
    }

    private static JsonObject results(JsonObject item, PortalServer.Req r) {
        JsonArray results = new JsonArray();
        results.add(PortalServer.localize(item, r.lang()));
        JsonObject wrapper = new JsonObject();
        wrapper.add("results", results);
        return PortalServer.ok("contentCategoryResource", wrapper);
    }

    private static PortalServer.Reply notFound() {
        return new PortalServer.Reply(404, "application/json", "{\"statusCode\":\"404\",\"type\":\"NOT_FOUND\"}");
    }

    /**
     * An image the content data names (as written in it: mention), drawn as a 16 x 16 BMP in a
     * colour of its name. Every byte of it is below 0x80, so it passes through the server's text
     * replies unchanged.
     */
    private static Object media(PortalServer s, String name, String mention) {
        boolean named = false;
        for (String file : new String[] {"content_categories", "content_pages", "content_agencies"}) {
            named |= s.data(file).toString().contains(mention);
        }
        if (!named || !name.endsWith(".bmp")) return notFound();
        byte[] b = new byte[54 + 16 * 16 * 3];
        int[] header = {'B', 'M', b.length, 0, 54, 40, 16, 16};
        int[] at = {0, 1, 2, 6, 10, 14, 18, 22};
        for (int i = 0; i < at.length; i++) {
            b[at[i]] = (byte) (header[i] & 0x7f);
            if (i > 1) b[at[i] + 1] = (byte) ((header[i] >> 8) & 0x7f);
        }
        b[26] = 1;
        b[28] = 24;
        int h = name.hashCode();
        for (int p = 0; p < 256; p++) {
            boolean light = ((p % 16) / 4 + (p / 16) / 4) % 2 == 0;
            for (int c = 0; c < 3; c++) b[54 + p * 3 + c] = (byte) (((h >> (c * 8)) & 0x3f) + (light ? 0x40 : 0));
        }
        return new PortalServer.Reply(200, "image/bmp", new String(b, StandardCharsets.ISO_8859_1));
    }
}
