/*
 * Builds the MUET page in one StringBuilder. buildResultHtml writes the head and title row, passes
 * the same builder to appendRow and appendScoreRow for the body rows, then closes the table and
 * the document. The table has three columns, 182 + 102 + 329 = 613 px, inside a 614 px table.
 * Nothing is kept between calls.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;

/**
 * Builds the MUET result page: the candidate, then one block per session the server returns with
 * its index number, component scores, aggregated score and band. MuetResultHtml builds the slip of
 * a single session instead. The component maxima are the fixed ones printed on that slip.
 */
public class ResultHtml {

    /**
     * Values are HTML-encoded, and a null one prints as "null". showWatermark adds the background
     * image used for printing.
     */
    public static String buildResultHtml(Context ctx, MuetResultWrapper resultWrapper, boolean showWatermark) {
        StringBuilder sb = new StringBuilder();

        // The cast throws ClassCastException unless the application context is a GlobalClass. Its
        // font file name goes unescaped into the @font-face url below, which points at the app's
        // assets folder.
        GlobalClass ctxApp = (GlobalClass) ctx.getApplicationContext();

        // The td rule gives every cell 5.4 pt side padding and a 23.9 pt height, so the row
        // helpers need no inline sizes. The title row spans all three columns, and its bottom
        // border rules it off from the candidate rows.
        sb.append("\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "<meta http-equiv=Content-Type content=\"text/html; charset=utf-8\">\n" +
                "<style type=\"text/css\" media=\"print\">@page {size:  auto; margin: 0mm;  } body { margin: 10mm; }</style><style>\n" +
                "p.MsoNormal, li.MsoNormal, div.MsoNormal\n" +
                "\t{margin:0cm;\n" +
                "\tmargin-bottom:.0001pt;\n" +
                "\tfont-size:12.0pt;}\n" +
                "td{padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt}\n" +
                "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/" + ctxApp.getFontFileName() + "\")} body{font-family: \"MyFont\" !important;}</style>\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body lang=EN-SG>\n" +
                "\n" +
                "<div class=WordSection1>\n" +
                "\n" +
                "<center><table class=MsoTableGrid border=0 cellspacing=0 cellpadding=0 width=614\n" +
                " style='width:460.45pt;border-collapse:collapse; font-family: \"MyFont\"'>\n" +
                " <tr>\n" +
                "  <td colspan=3 valign=top style='border-bottom:solid windowtext 1.0pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:18.0pt'>MAJLIS PEPERIKSAAN MALAYSIA</span></p>\n" +
                "  <p class=MsoNormal align=center style='text-align:center;line-height:150%'><span\n" +
                "  style='font-size:18.0pt;line-height:150%'>MALAYSIAN UNIVERSITY ENGLISH TEST\n" +
                "  (MUET)</span></p>\n" +
                "  </td>\n" +
                " </tr>\n");

        appendRow(sb, "Name", resultWrapper.getNama(), false);
        // The session loop iterates getData() directly. A null list throws NullPointerException.
        // An empty list leaves only these two rows, the message and the disclaimer.
        appendRow(sb, "Identity Card Number", resultWrapper.getKp(), false);

        // One block per session, in the order the server sent them.
        for (MuetResultItem item : resultWrapper.getData()) {
            sb.append(" <tr>\n" +
                    "  <td colspan=3 valign=bottom style='border-bottom:solid windowtext 1.0pt'>\n" +
                    "  <p class=MsoNormal><b>");
            sb.append(ExamReportHtml.escape(item.getSession()));
            sb.append("</b></p>\n" +
                    "  </td>\n" +
                    " </tr>\n");
            appendRow(sb, "Index Number", item.getNo_index(), false);
            // The column headings are repeated inside every session block, so each block reads on
            // its own when several sessions are listed.
            sb.append(" <tr>\n" +
                    "  <td width=182 valign=top><p class=MsoNormal><b>Test Component</b></p></td>\n" +
                    "  <td width=102 valign=top><p class=MsoNormal align=center style='text-align:center'><b>Maximum Score</b></p></td>\n" +
                    "  <td width=329 valign=top><p class=MsoNormal align=center style='text-align:center'><b>Obtained Score</b></p></td>\n" +
                    " </tr>\n");
            // The four maxima, 45 + 45 + 120 + 90, add up to the 300 of the aggregated row. The
            // obtained aggregate comes from getAgg_score and is not summed here.
            appendScoreRow(sb, "Listening", "45", item.getListening());
            appendScoreRow(sb, "Speaking", "45", item.getSpeaking());
            appendScoreRow(sb, "Reading", "120", item.getReading());
            appendScoreRow(sb, "Writing", "90", item.getWriting());
            appendScoreRow(sb, "Aggregated Score", "300", item.getAgg_score());
            // The band row is the only one that passes bold = true, so appendRow wraps both its
            // label and its value in <b>.
            appendRow(sb, "BAND ACHIEVED", item.getBand(), true);
        }

        // The server message is inserted as sent.
        sb.append(" <tr>\n" +
                "  <td colspan=3 valign=top>\n" +
                "  <p class=MsoNormal>&nbsp;</p>\n" +
                "  <p class=MsoNormal>");
        // Unlike the escaped values, a null message becomes an empty paragraph instead of the text
        // null.
        sb.append(resultWrapper.getMesej() != null ? resultWrapper.getMesej() : "");
        sb.append("</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr>\n" +
                "  <td colspan=3 valign=top>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'>Examination results\n" +
                "  on MyGovernment Portal are for viewing purposes\n" +
                "  only and it shall not be used for other purposes.</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                "</table></center>\n" +
                "\n" +
                "<p class=MsoNormal>&nbsp;</p>\n" +
                "\n");

        // The image is fixed 50 px above and left of the viewport origin. The negative z-index on
        // the enclosing relative span puts the 950 by 1660 px picture behind the table.
        if (showWatermark) {
            sb.append("<p class=MsoNormal><span style='position:\n" +
                    "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
                    "top:-50px'><img width=950 height=1660\n" +
                    "src=\"images/exam_res_watermark.jpg\"\n" +
                    "alt=\"\"></span></span>&nbsp;</p>");
        }

        // These closing tags are written in both modes, so the div, body and html always end the
        // same way.
        sb.append("</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n");

        return sb.toString();
    }

    // label : value, the value in bold when asked
    private static void appendRow(StringBuilder sb, String label, String value, boolean bold) {
        // The label goes in unescaped, so pass only fixed text; the value goes through escape. The
        // 182 px label cell lines up with the Test Component column, and colspan=2 gives the value
        // the other 102 + 329 = 431 px.
        sb.append(" <tr>\n" +
                "  <td width=182 valign=top>\n" +
                "  <p class=MsoNormal>" + (bold ? "<b>" + label + "</b>" : label) + "</p>\n" +
                "  </td>\n" +
                "  <td colspan=2 valign=top>\n" +
                "  <p class=MsoNormal>: " + (bold ? "<b>" + ExamReportHtml.escape(value) + "</b>" : ExamReportHtml.escape(value)) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n");
    }

    // component, maximum score, obtained score
    private static void appendScoreRow(StringBuilder sb, String component, String maximum, String score) {
        // Component and maximum are constants from buildResultHtml and go in without escaping.
        // Only the score from the server is escaped, and it is centred under Obtained Score.
        sb.append(" <tr>\n" +
                "  <td width=182 valign=top>\n" +
                "  <p class=MsoNormal>" + component + "</p>\n" +
                "  </td>\n" +
                "  <td width=102 valign=top>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'>" + maximum + "</p>\n" +
                "  </td>\n" +
                "  <td width=329 valign=top>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'>" + ExamReportHtml.escape(score) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n");
    }
}
