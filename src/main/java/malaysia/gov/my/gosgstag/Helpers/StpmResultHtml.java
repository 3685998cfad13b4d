/*
 * Builds the STPM slip as one HTML string. buildHtml concatenates the head, the two title rows,
 * the student details, a subject header, the rows from buildRowsHtml, the message with the
 * disclaimer, and an optional watermark paragraph. Labels come from string resources and values
 * come from the wrapper. The four columns are 236, 19, 195 and 150 px (176.95 + 14.2 + 146.1 +
 * 112.45 = 449.7 pt), which add up to the 600 px of the rows that span all four. Left and right
 * borders on the name, identity and CGPA rows, plus rules under the second title and under CGPA,
 * draw a box around the student details.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.StpmResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.StpmResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * Builds the STPM result slip as one HTML document made of Word-style table markup. Every width is
 * given twice, in pixels and in points.
 */
public class StpmResultHtml {

    /**
     * The application context of ctx must be a GlobalClass, or the cast throws ClassCastException.
     * Wrapper values are joined in with string concatenation, so a getter that returns null prints
     * the text "null" in the slip.
     */
    public static String buildHtml(StpmResultWrapper wrapper, Context ctx, boolean watermark) {
        // Under the print media rule, the page margin is set to 0 and the body supplies a 10 mm
        // margin, so the printed margin comes from the body and not from the page box.
        String htmlStr = "\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "<meta http-equiv=Content-Type content=\"text/html; charset=utf-8\">\n" +
                "<meta name=Generator content=\"Microsoft Word 15 (filtered)\">\n" +
                "<style type=\"text/css\" media=\"print\">@page {size:  auto; margin: 0mm;  } body { margin: 10mm; }</style><style>\n" +
                "<!--\n" +
                " /* Font Definitions */\n" +
                " @font-face\n" +
                "\t{font-family:\"Cambria Math\";\n" +
                "\tpanose-1:2 4 5 3 5 4 6 3 2 4;}\n" +
                "@font-face\n" +
                "\t{font-family:Calibri;\n" +
                "\tpanose-1:2 15 5 2 2 2 4 3 2 4;}\n" +
                " /* Style Definitions */\n" +
                "li.MsoNormal, div.MsoNormal\n" +
                "\t{margin:0cm;\n" +
                "\tmargin-bottom:.0001pt;\n" +
                "\tfont-size:12.0pt;\n" +
                "\tfont-family:\"Calibri\",sans-serif;}\n" +
                ".MsoChpDefault\n" +
                "\t{font-family:\"Calibri\",sans-serif;}\n" +
                "@page WordSection1\n" +
                "\t{size:595.0pt 842.0pt;\n" +
                "\tmargin:72.0pt 72.0pt 72.0pt 72.0pt;}\n" +
                "div.WordSection1\n" +
                "\t{page:WordSection1;}\n" +
                "-->\n" +
                "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/" + ((GlobalClass) ctx.getApplicationContext()).getFontFileName() + "\")} body{font-family: \"MyFont\" !important;}p.MsoNormal{font-family: \"MyFont\"}</style>\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body lang=EN-SG>\n" +
                "\n" +
                "<div class=WordSection1>\n" +
                "\n" +
                "<center><table class=MsoTableGrid border=1 cellspacing=0 cellpadding=0 width=614\n" +
                " style='width:460.45pt;border-collapse:collapse;border:none'>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=4 valign=top style='width:449.7pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "  style='font-size:14.0pt; font-family: \"MyFont\"'>" + ctx.getResources().getString(R.string.stpm_title1) + " " + wrapper.getTahun() + "</span></b></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=4 valign=top style='width:449.7pt;border:none;\n" +
                "  border-bottom:solid windowtext 1.0pt;padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:12.0pt; font-family: \"MyFont\"'><b>" + ctx.getResources().getString(R.string.stpm_title2) + "</b></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=236 valign=top style='width:176.95pt;border:none;border-left:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + ctx.getResources().getString(R.string.stpm_name) + "</p>\n" +
                "  </td>\n" +
                "  <td width=19 valign=top style='width:14.2pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>:</p>\n" +
                "  </td>\n" +
                "  <td width=195 valign=top style='width:146.1pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + wrapper.getPelajar() + "</p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border:none;border-right:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>&nbsp;</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:19.85pt'>\n" +
                "  <td width=236 valign=top style='width:176.95pt;border:none;border-left:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:19.85pt'>\n" +
                "  <p class=MsoNormal>" + ctx.getResources().getString(R.string.stpm_id) + "</p>\n" +
                "  </td>\n" +
                "  <td width=19 valign=top style='width:14.2pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:19.85pt'>\n" +
                "  <p class=MsoNormal>:</p>\n" +
                "  </td>\n" +
                "  <td width=195 valign=top style='width:146.1pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:19.85pt'>\n" +
                "  <p class=MsoNormal>" + wrapper.getKp() + "</p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border:none;border-right:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:19.85pt'>\n" +
                "  <p class=MsoNormal>&nbsp;</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=236 valign=top style='width:176.95pt;border-top:none;border-left:\n" +
                "  solid windowtext 1.0pt;border-bottom:solid windowtext 1.0pt;border-right:\n" +
                "  none;padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + ctx.getResources().getString(R.string.stpm_cgpa) + "</p>\n" +
                "  </td>\n" +
                "  <td width=19 valign=top style='width:14.2pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>:</p>\n" +
                "  </td>\n" +
                "  <td width=195 valign=top style='width:146.1pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + wrapper.getPngk() + "</p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border-top:none;border-left:\n" +
                "  none;border-bottom:solid windowtext 1.0pt;border-right:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>&nbsp;</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:7.35pt'>\n" +
                "  <td width=255 colspan=2 valign=top style='width:191.15pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:7.35pt'>\n" +
                "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
                "  </td>\n" +
                "  <td width=195 valign=top style='width:146.1pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:7.35pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><b>&nbsp;</b></p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:7.35pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><b>&nbsp;</b></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=255 colspan=2 valign=top style='width:191.15pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal><b>" + ctx.getResources().getString(R.string.stpm_subject) + "</b></p>\n" +
                "  </td>\n" +
                "  <td width=195 valign=top style='width:146.1pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><b>" + ctx.getResources().getString(R.string.stpm_grade) + "</b></p>\n" +
                "  </td>\n" +
                "  <td width=150 valign=top style='width:112.45pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><b>" + ctx.getResources().getString(R.string.stpm_ngmp) + "</b></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                buildRowsHtml(wrapper) +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=4 valign=top style='width:449.7pt;border:none;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + wrapper.getMesej() + " " + ctx.getResources().getString(R.string.exam_res_disclaimer) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                "</table></center>\n" +
                "\n" +
                "<p class=MsoNormal>&nbsp;</p>\n" +
                "\n" +
                (watermark ? "<p class=MsoNormal><span style='mso-ignore:vglayout;position:\n" +
                        "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
                        "top:-50px'><img width=950 height=1660\n" +
                        "src=\"images/exam_res_watermark.jpg\"\n" +
                        "alt=\"A close up of a sign&#10;&#10;Description automatically generated\"" +
                        " v:shapes=\"Picture_x0020_1\"></span></span><![endif]>&nbsp;</p>" : "") +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";

        // Java evaluates the concatenation left to right, so resources are read, wrapper getters
        // are called and buildRowsHtml runs in page order before this return. Any exception they
        // raise leaves buildHtml with no partial page. In the head, the Word rules sit between
        // <!-- and -->, markers CSS ignores, so they still apply. Their Calibri family names only
        // li and div, while p.MsoNormal and body get MyFont. The watermark paragraph is the only
        // part that depends on the watermark flag.
        return htmlStr;

    }

    /**
     * Emits one row per StpmResultItem in list order. An empty list gives "" and leaves only the
     * header and message rows. A null getData() throws NullPointerException from the for-each.
     */
    private static String buildRowsHtml(StpmResultWrapper wrapper) {
        // The name cell spans the first two columns, 236 + 19 = 255 px or 176.95 + 14.2 = 191.15
        // pt, so subject names sit under the student labels and the colon column. Grade and ngmp
        // stay right-aligned under their headings.
        String rowsXml = "";
        // Each item's getNama, getGred and getNgmp go in as sent, without escaping, and a null
        // getter prints null in its cell. Each pass appends to the text built so far, so the slip
        // lists subjects in the list's iteration order.
        for (StpmResultItem stpmResultItem : wrapper.getData()) {
            // Three cells: name (colspan=2, 255 px), grade (195 px) and ngmp (150 px). These match
            // the header columns built in buildHtml.
            rowsXml += " <tr style='height:21.3pt'>\n" +
                    "  <td width=255 colspan=2 valign=top style='width:191.15pt;border:none;\n" +
                    "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                    "  <p class=MsoNormal>" + stpmResultItem.getNama() + "</p>\n" +
                    "  </td>\n" +
                    "  <td width=195 valign=top style='width:146.1pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                    "  height:21.3pt'>\n" +
                    "  <p class=MsoNormal align=right style='text-align:right'>" + stpmResultItem.getGred() + "</p>\n" +
                    "  </td>\n" +
                    "  <td width=150 valign=top style='width:112.45pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                    "  height:21.3pt'>\n" +
                    "  <p class=MsoNormal align=right style='text-align:right'>" + stpmResultItem.getNgmp() + "</p>\n" +
                    "  </td>\n" +
                    " </tr>\n";
        }
        // buildHtml splices this text between the Subject, Grade and ngmp heading row and the
        // message row.
        return rowsXml;
    }

}
