/*
 * Builds the HTML result pages for the SPM and SPMU exams as strings. Both public builders
 * concatenate the same fragments in a fixed order: buildHead opens the html, body and WordSection1
 * div, then row builders add table rows, and the caller closes the table, div, body and html
 * itself. Every row belongs to one table with three columns that together make a width of 600.
 * Student, subject and summary values pass through ExamReportHtml.escape. Resource labels and the
 * message text are inserted unchanged. The context's application context must be a GlobalClass,
 * because buildHead casts it.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.SpmResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.SpmResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * Builds the SPM and SPMU result pages as HTML, in the same table layout as the STPM slip of
 * StpmResultHtml. Student values are HTML-encoded; the server messages are inserted as sent,
 * because they may carry markup.
 */
public class ExamResultHtml {

    /**
     * The full result: student block, one row per subject, the overall result and the server
     * message. language 1 picks the English message, any other value the Malay one. repeatExam
     * selects the SPMU (Ulangan) title. The watermark is added for printing.
     */
    public static String buildSpmHtml(SpmResultWrapper wrapper, Context ctx, boolean watermark, int language, boolean repeatExam) {
        // Rows come in this order: title, the three student rows, the Subject/Grade header, the
        // subject rows, the summary and the message. The header's first cell spans two columns
        // with width 450, which matches the code column (86) plus the name column (364) of the
        // subject rows. The grade column then takes the remaining 150.
        String htmlStr = buildHead(ctx) +
                "<center><table class=MsoTableGrid border=0 cellspacing=0 cellpadding=0 width=614\n" +
                " style='width:460.45pt;border-collapse:collapse;border:none'>\n" +
                buildTitleRows(ctx, wrapper, repeatExam) +
                buildStudentRows(ctx, wrapper) +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=450 colspan=2 valign=top style='width:337.3pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal><b>" + ctx.getResources().getString(R.string.stpm_subject) + "</b></p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><b>" + ctx.getResources().getString(R.string.stpm_grade) + "</b></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                buildSubjectRows(wrapper) +
                buildSummaryRow(ctx, wrapper) +
                buildMessageRow(ctx, (language == 1) ? wrapper.getMesejBi() : wrapper.getMesej()) +
                "</table></center>\n" +
                "\n" +
                "<p class=MsoNormal>&nbsp;</p>\n" +
                "\n" +
                (watermark ? WATERMARK : "") +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";

        // The string ends with the closing tags, so it can be loaded as a complete page, with the
        // asset base URL that the font path needs.
        return htmlStr;
    }

    /**
     * Shown when the server sends only the overall result without subjects: the student block,
     * the overall result and the summary's own message. Nothing here is meant for printing.
     */
    public static String buildSpmSummaryHtml(SpmResultWrapper wrapper, Context ctx, int language) {
        // getRingkasan() is dereferenced here, before buildSummaryRow's null check runs, so the
        // wrapper passed to this method must carry a summary.
        String message = (language == 1) ? wrapper.getRingkasan().getMesejBi() : wrapper.getRingkasan().getMesej();
        // The title always uses the plain SPM string here, even for repeat exams. The page has no
        // subject header or subject rows, and it omits the trailing empty paragraph and the
        // watermark.
        String htmlStr = buildHead(ctx) +
                "<center><table class=MsoTableGrid border=0 cellspacing=0 cellpadding=0 width=614\n" +
                " style='width:460.45pt;border-collapse:collapse;border:none'>\n" +
                buildTitleRows(ctx, wrapper, false) +
                buildStudentRows(ctx, wrapper) +
                buildSummaryRow(ctx, wrapper) +
                buildMessageRow(ctx, message) +
                "</table></center>\n" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";

        return htmlStr;
    }

    /**
     * The document up to the opened WordSection1 div. The app's font is loaded from the assets
     * folder, so the page must be loaded with the asset base URL.
     */
    private static String buildHead(Context ctx) {
        return "\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "<meta http-equiv=Content-Type content=\"text/html; charset=utf-8\">\n" +
                "<style type=\"text/css\" media=\"print\">@page {size:  auto; margin: 0mm;  } body { margin: 10mm; }</style><style>\n" +
                "p.MsoNormal, li.MsoNormal, div.MsoNormal\n" +
                "\t{margin:0cm;\n" +
                "\tmargin-bottom:.0001pt;\n" +
                "\tfont-size:12.0pt;}\n" +
                "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/" + ((GlobalClass) ctx.getApplicationContext()).getFontFileName() + "\")} body{font-family: \"MyFont\" !important;}p.MsoNormal{font-family: \"MyFont\"}</style>\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body lang=EN-SG>\n" +
                "\n" +
                "<div class=WordSection1>\n" +
                "\n";
    }

    /**
     * repeatExam chooses between the SPMU and the SPM title string. The year is escaped and added
     * after a single space, for example the title string followed by " 2019".
     */
    private static String buildTitleRows(Context ctx, SpmResultWrapper wrapper, boolean repeatExam) {
        return " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=3 valign=top style='width:449.7pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "  style='font-size:14.0pt; font-family: \"MyFont\"'>" + ctx.getResources().getString(repeatExam ? R.string.g8_spmu_title : R.string.g8_spm_title) + " " + ExamReportHtml.escape(wrapper.getTahun()) + "</span></b></p>\n" +
                "  </td>\n" +
                " </tr>\n";
    }

    private static String buildStudentRows(Context ctx, SpmResultWrapper wrapper) {
        // Name, identity number and index number each get one label/value row, always in this
        // order.
        return buildValueRow(ctx.getResources().getString(R.string.stpm_name), wrapper.getPelajar()) +
                buildValueRow(ctx.getResources().getString(R.string.stpm_id), wrapper.getKp()) +
                buildValueRow(ctx.getResources().getString(R.string.g8_index_number), wrapper.getAkg());
    }

    /**
     * The label cell is 236 wide, and the value cell spans two columns at 364 wide, so each row
     * fills the 600 width. The label is inserted as given, while the value is escaped and placed
     * after ": ".
     */
    private static String buildValueRow(String label, String value) {
        return " <tr style='height:21.3pt'>\n" +
                "  <td width=236 valign=top style='width:176.95pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + label + "</p>\n" +
                "  </td>\n" +
                "  <td width=364 colspan=2 valign=top style='width:272.75pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>: " + ExamReportHtml.escape(value) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n";
    }

    /**
     * One row per subject in list order: code, name and grade. A null getData() gives no rows.
     */
    private static String buildSubjectRows(SpmResultWrapper wrapper) {
        // The rows are built up with string += in the loop, so every subject adds one more copy of
        // the string built so far.
        String rowsXml = "";
        if (wrapper.getData() == null) {
            return rowsXml;
        }
        // Items stay in the order the list gives them, and no sorting or filtering is done. An
        // empty list gives the same result as a null list, which is no rows at all.
        for (SpmResultItem item : wrapper.getData()) {
            // The cell widths 86, 364 and 150 line up with the Subject/Grade header above. The
            // grade is right-aligned to sit under its heading.
            rowsXml += " <tr style='height:21.3pt'>\n" +
                    "  <td width=86 valign=top style='width:64.3pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                    "  height:21.3pt'>\n" +
                    "  <p class=MsoNormal>" + ExamReportHtml.escape(item.getKod()) + "</p>\n" +
                    "  </td>\n" +
                    "  <td width=364 valign=top style='width:273.0pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                    "  height:21.3pt'>\n" +
                    "  <p class=MsoNormal>" + ExamReportHtml.escape(item.getNama()) + "</p>\n" +
                    "  </td>\n" +
                    "  <td width=150 valign=top style='width:112.45pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                    "  height:21.3pt'>\n" +
                    "  <p class=MsoNormal align=right style='text-align:right'>" + ExamReportHtml.escape(item.getGred()) + "</p>\n" +
                    "  </td>\n" +
                    " </tr>\n";
        }
        return rowsXml;
    }

    /**
     * The overall result from the summary, or nothing when the server sent no summary.
     */
    private static String buildSummaryRow(Context ctx, SpmResultWrapper wrapper) {
        // Without a summary this method returns an empty string, so the table goes straight from
        // the subject rows to the message row.
        if (wrapper.getRingkasan() == null) {
            return "";
        }
        // A top border on this cell separates the overall result from the subject rows. The label
        // and the escaped result are joined by " : ".
        return " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=3 valign=top style='width:449.7pt;border:none;border-top:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal><b>" + ctx.getResources().getString(R.string.g8_result_summary) + " : " + ExamReportHtml.escape(wrapper.getRingkasan().getKeputusan()) + "</b></p>\n" +
                "  </td>\n" +
                " </tr>\n";
    }

    /**
     * The message is appended unescaped so that server markup renders as HTML. A space and the
     * disclaimer follow it. Because of Java string concatenation, a null message shows up as the
     * text null.
     */
    private static String buildMessageRow(Context ctx, String message) {
        return " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=3 valign=top style='width:449.7pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + message + " " + ctx.getResources().getString(R.string.exam_res_disclaimer) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n";
    }

    // The same background image the other result slips print behind the table.
    private static final String WATERMARK = "<p class=MsoNormal><span style='position:\n" +
            "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
            "top:-50px'><img width=950 height=1660\n" +
            "src=\"images/exam_res_watermark.jpg\"\n" +
            "alt=\"\"></span></span>&nbsp;</p>";
}
