/* Stand-in portal server: search (suggestions, popular terms, portal content, agency applications, the global web search). */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class SearchRoutes {

    private SearchRoutes() {
    }

    static void register(PortalServer s) {
        // titles of the portal's content and agency applications in the asked language, and the popular terms
        s.get("service/google/api/searchsuggest", r -> {
            String q = r.q("q", "").trim().toLowerCase(Locale.ROOT);
            Set<String> found = new LinkedHashSet<>();
            List<String> texts = new ArrayList<>();
            for (JsonElement e : s.list("search_popular")) texts.add(e.getAsJsonObject().get("keyword").getAsString());
            for (JsonElement e : PortalServer.localize(s.list("search_content"), r.lang()).getAsJsonArray())
                texts.add(e.getAsJsonObject().get("content_title").getAsString());
            for (JsonElement e : PortalServer.localize(s.list("search_agency"), r.lang()).getAsJsonArray())
                texts.add(e.getAsJsonObject().get("title").getAsString());
            for (String t : texts) if (!q.isEmpty() && t.toLowerCase(Locale.ROOT).contains(q) && found.size() < 10) found.add(t);
            JsonArray list = new JsonArray();
            for (String t : found) {
                JsonObject o = new JsonObject();
                o.addProperty("data", t);
                list.add(o);
            }
            return PortalServer.ok("suggestion", list);
        });

        // the most searched terms first, as many as the body's size asks
        s.post("gosg/popular", r -> {
            int size = Integer.parseInt(r.json().get("size").getAsString().trim());
            List<JsonObject> terms = new ArrayList<>();
            for (JsonElement e : s.list("search_popular")) terms.add(e.getAsJsonObject());
            terms.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            JsonArray data = new JsonArray();
            for (JsonObject t : terms.subList(0, Math.min(size, terms.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("keyword", t.get("keyword").getAsString());
                data.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("stats", stats(terms.size(), data.size(), 0));
            out.add("data", data);
            return out;
        });

        s.post("gosg/content", r -> search(s.list("search_content"), r.json()));
        s.post("gosg/agency", r -> search(s.list("search_agency"), r.json()));

        // keywords is "<words>+site:<domain>" once decoded; 10 hits a page
        s.get("isearch4me/web_data_gosg.php", r -> {
            String keywords = r.q("keywords", "");
            int cut = keywords.lastIndexOf("+site:");
            String site = cut < 0 ? ".my" : keywords.substring(cut + 6).trim().toLowerCase(Locale.ROOT);
            String words = cut < 0 ? keywords : keywords.substring(0, cut);
            JsonArray hits = PortalServer.filter(s.list("search_global"), p -> {
                String host = java.net.URI.create(p.get("url").getAsString()).getHost().toLowerCase(Locale.ROOT);
                return (host.endsWith("." + site) || host.endsWith(site) && site.startsWith("."))
                        && allWords(words, PortalServer.words(p, "title") + " " + PortalServer.words(p, "description"));
            });
            int page = Math.max(1, r.qi("pagecount", 1));
            JsonObject data = new JsonObject();
            data.addProperty("countinfo", String.valueOf(hits.size()));
            // always ten slots; those past the last hit are blank (an empty first title means no hits)
            for (int i = 0; i < 10; i++) {
                int n = (page - 1) * 10 + i;
                JsonObject blank = new JsonObject();
                for (String f : new String[] {"title", "url", "description", "date"}) blank.addProperty(f, "");
                data.add("item" + i, n < hits.size() ? hits.get(n) : blank);
            }
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
    }

    /**
     * A SearchAPIPayload run over the documents: the keyword (or the advanced keywordMap) in the asked fields,
     * the filters, one page from "from"/"size", and the asked aggregations counted over the keyword's hits
     * (so the filter dialog keeps offering every choice).
     */
    private static JsonObject search(JsonArray all, JsonObject p) {
        long start = System.nanoTime();
        JsonObject filters = p.has("filters") ? p.getAsJsonObject("filters") : new JsonObject();
        int lang = "1".equals(str(filters, "ref_language_id")) ? 1 : 2;
        JsonArray docs = PortalServer.localize(all, lang).getAsJsonArray();
        JsonObject km = p.has("keywordMap") ? p.getAsJsonObject("keywordMap") : null;
        List<String> fields = strings(km != null && km.has("fields") ? km.get("fields") : p.get("fields"));
        String keyword = str(p, "keyword");

        JsonArray matched = PortalServer.filter(docs, d -> {
            String text = text(d, fields);
            if (km == null) return allWords(keyword, text);
            List<String> notFields = strings(km.get("notFields"));
            String notText = text(d, notFields.isEmpty() ? fields : notFields);
            for (String x : strings(km.get("exact"))) if (!text.contains(x.toLowerCase(Locale.ROOT))) return false;
            for (String x : strings(km.get("all"))) if (!allWords(x, text)) return false;
            List<String> any = strings(km.get("any"));
            if (!any.isEmpty() && any.stream().noneMatch(x -> anyWord(x, text))) return false;
            for (String x : strings(km.get("notExact"))) if (notText.contains(x.toLowerCase(Locale.ROOT))) return false;
            for (String x : strings(km.get("not"))) if (anyWord(x, notText)) return false;
            return true;
        });

        JsonArray hits = PortalServer.filter(matched, d -> {
            // a topic chosen from "filter_topic.parent_category" and a sub-topic from "filter_sub_topic.category"
            if (!oneOf(filters, "category_topic", values(d, "parent_category.topic"))) return false;
            if (!oneOf(filters, "category_sub_topic", values(d, "category.sub_topic"))) return false;
            if (!oneOf(filters, "ministry_name", values(d, "ministry_name"))) return false;
            if (!oneOf(filters, "agency_name", values(d, "agency_name"))) return false;
            return inRanges(filters, d);
        });

        int from = p.has("from") ? p.get("from").getAsInt() : 0;
        int size = p.has("size") ? p.get("size").getAsInt() : 10;
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(hits.size(), from + size); i++) data.add(hits.get(i));

        JsonObject aggs = new JsonObject();
        if (p.has("aggregations")) for (JsonElement e : p.getAsJsonArray("aggregations")) {
            JsonObject a = e.getAsJsonObject();
            String type = str(a, "type");
            if ("dateHistogram".equals(type)) aggs.add(str(a, "name"), histogram(matched, a));
            else if ("terms".equals(type)) aggs.add(str(a, "name"), terms(matched, str(a, "field"), a.get("size").getAsInt()));
            else if ("filter".equals(type)) {
                JsonObject sub = a.getAsJsonObject("subAggregation");
                JsonObject bucket = new JsonObject();
                bucket.addProperty("doc_count", matched.size());
                bucket.add(str(sub, "name"), terms(matched, str(sub, "field"), 100));
                JsonArray one = new JsonArray();
                one.add(bucket);
                aggs.add(str(a, "name"), one);
            }
        }

        JsonObject out = new JsonObject();
        out.add("stats", stats(hits.size(), data.size(), (System.nanoTime() - start) / 1_000_000));
        out.add("data", data);
        out.add("aggregations", aggs);
        return out;
    }

    private static JsonObject stats(int hits, int count, long millis) {
        JsonObject o = new JsonObject();
        o.addProperty("hits", String.valueOf(hits));
        o.addProperty("count", String.valueOf(count));
        o.addProperty("tookMillis", String.valueOf(millis));
        return o;
    }

    /** Counts per month in the asked time zone, keyed like "2020-03-01T00:00:00.000+08:00", oldest first. */
    private static JsonArray histogram(JsonArray docs, JsonObject a) {
        String zone = a.has("time_zone") ? str(a, "time_zone") : "+00:00";
        Map<String, Integer> counts = new TreeMap<>();
        for (JsonElement e : docs) for (String v : values(e.getAsJsonObject(), str(a, "field"))) {
            LocalDate day = Instant.parse(v).atOffset(ZoneOffset.of(zone)).toLocalDate().withDayOfMonth(1);
            counts.merge(day + "T00:00:00.000" + zone, 1, Integer::sum);
        }
        int min = a.has("minDocCount") ? a.get("minDocCount").getAsInt() : 0;
        JsonArray out = new JsonArray();
        counts.forEach((k, n) -> {
            if (n >= min) out.add(entry(k, n));
        });
        return out;
    }

    /** Counts per value of a field, most frequent first. */
    private static JsonArray terms(JsonArray docs, String field, int size) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : docs) for (String v : new LinkedHashSet<>(values(e.getAsJsonObject(), field))) counts.merge(v, 1, Integer::sum);
        JsonArray out = new JsonArray();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(size)
                .forEach(c -> out.add(entry(c.getKey(), c.getValue())));
        return out;
    }

    private static JsonObject entry(String key, int n) {
        JsonObject o = new JsonObject();
        o.addProperty(key, n);
        return o;
    }

    /**
     * The values of a field of a document: "parent_category.topic" (or the payload's "parent_category_topic")
     * goes into the list of categories; a ".raw" suffix names the same value.
     */
    static List<String> values(JsonObject d, String field) {
        String path = field.replaceAll("\\.raw$", "");
        if (!d.has(path) && !path.contains(".")) path = path.replaceFirst("^(parent_category|category)_", "$1.");
        String[] parts = path.split("\\.", 2);
        List<String> out = new ArrayList<>();
        JsonElement v = d.get(parts[0]);
        if (v == null || v.isJsonNull()) return out;
        if (parts.length == 1) {
            out.add(v.getAsString());
        } else if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) out.addAll(values(x.getAsJsonObject(), parts[1]));
        } else if (v.isJsonObject()) {
            out.addAll(values(v.getAsJsonObject(), parts[1]));
        }
        return out;
    }

    private static String text(JsonObject d, List<String> fields) {
        StringBuilder b = new StringBuilder();
        for (String f : fields) for (String v : values(d, f)) b.append(v.toLowerCase(Locale.ROOT)).append(' ');
        return b.toString();
    }

    private static boolean allWords(String words, String text) {
        for (String w : words.toLowerCase(Locale.ROOT).split("[\\s+]+")) if (!w.isEmpty() && !text.contains(w)) return false;
        return true;
    }

    private static boolean anyWord(String words, String text) {
        for (String w : words.toLowerCase(Locale.ROOT).split("[\\s+]+")) if (!w.isEmpty() && text.contains(w)) return true;
        return false;
    }

    /** True when the filter is absent or empty, or the document has one of its values. */
    private static boolean oneOf(JsonObject filters, String name, List<String> docValues) {
        List<String> wanted = strings(filters.get(name));
        return wanted.isEmpty() || docValues.stream().anyMatch(wanted::contains);
    }

    /** publish_date within one of the ranges, whose days ("2020-3-01" to "2020-3-31") count in their time zone. */
    private static boolean inRanges(JsonObject filters, JsonObject d) {
        if (!filters.has("ranges") || !filters.getAsJsonObject("ranges").has("publish_date")) return true;
        JsonArray ranges = filters.getAsJsonObject("ranges").getAsJsonArray("publish_date");
        if (ranges.size() == 0) return true;
        DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy-M-d");
        for (String v : values(d, "publish_date")) for (JsonElement e : ranges) {
            JsonObject range = e.getAsJsonObject();
            ZoneOffset zone = ZoneOffset.of(range.has("time_zone") ? str(range, "time_zone") : "+00:00");
            LocalDate date = Instant.parse(v).atOffset(zone).toLocalDate();
            if (!date.isBefore(LocalDate.parse(str(range, "gte"), day)) && !date.isAfter(LocalDate.parse(str(range, "lte"), day))) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }
}
