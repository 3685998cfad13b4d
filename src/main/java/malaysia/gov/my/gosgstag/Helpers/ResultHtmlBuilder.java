/*
 * Produces the UPKK page as one string expression. buildResultHtml sets up the head and a
 * two-column table, calls buildValueRow for each label and value pair, and ends with a message
 * row. The columns are 236 and 364 px (176.95 + 272.75 = 449.7 pt) and together fill the 600 px
 * title and message cells that span both. The title row's bottom border and the message row's top
 * border frame the student and result rows between them.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.UPKKResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * Builds the UPKK result page: title with the year, the student block (name, identity card,
 * index number and centre), the result and the server message. UPKK results are only shown, never
 * printed, so there is no watermark.
 */
public class ResultHtmlBuilder {

    /**
     * language 1 picks the English message, any other value the Malay one. The UPKK wrapper keeps
     * kp and pelajar as sent. Student values are HTML-encoded; the result and message are inserted
     * as sent, because they may carry markup.
     */
    public static String buildResultHtml(UPKKResultWrapper wrapper, Context ctx, int language) {
        // For example, language 1 returns getMesejEn(), while 0 or 2 both return getMesej(). The
        // message is joined by string concatenation, so a null one shows as the text null.
        String message = (language == 1) ? wrapper.getMesejEn() : wrapper.getMesej();
        // Labels come from string resources and follow the app's current locale. The result label
        // and value are wrapped in <b> here because buildValueRow inserts whatever it receives.
        // The escaped year follows the title text after a single space.
        String htmlStr = "\n" +
                "<html>\n" +
                "\n" +
                "<head>\n" +
                "<meta http-equiv=Content-Type content=\"text/html; charset=utf-8\">\n" +
                "<style>\n" +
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
                "\n" +
                "<center><table class=MsoTableGrid border=0 cellspacing=0 cellpadding=0 width=614\n" +
                " style='width:460.45pt;border-collapse:collapse;border:none'>\n" +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=2 valign=top style='width:449.7pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "  style='font-size:14.0pt; font-family: \"MyFont\"'>" + ctx.getResources().getString(R.string.g8_upkk_title) + " " + ExamReportHtml.escape(wrapper.getTahun()) + "</span></b></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                buildValueRow(ctx.getResources().getString(R.string.stpm_name), ExamReportHtml.escape(wrapper.getPelajar())) +
                buildValueRow(ctx.getResources().getString(R.string.stpm_id), ExamReportHtml.escape(wrapper.getKp())) +
                buildValueRow(ctx.getResources().getString(R.string.g8_index_number), ExamReportHtml.escape(wrapper.getAkg())) +
                buildValueRow(ctx.getResources().getString(R.string.g8_exam_centre), ExamReportHtml.escape(wrapper.getPusat())) +
                buildValueRow("<b>" + ctx.getResources().getString(R.string.g8_result_summary) + "</b>", "<b>" + wrapper.getKeputusan() + "</b>") +
                " <tr style='height:21.3pt'>\n" +
                "  <td width=600 colspan=2 valign=top style='width:449.7pt;border:none;border-top:solid windowtext 1.0pt;\n" +
                "  padding:0cm 5.4pt 0cm 5.4pt;height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + message + " " + ctx.getResources().getString(R.string.exam_res_disclaimer) + "</p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                "</table></center>\n" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";

        // No state is kept, so every call reads the resources and the wrapper again.
        return htmlStr;
    }

    // label : value, both already in HTML
    private static String buildValueRow(String label, String value) {
        // Neither argument is escaped here. Callers escape student values before the call and pass
        // markup such as <b> on purpose. A null value prints as null.
        return " <tr style='height:21.3pt'>\n" +
                "  <td width=236 valign=top style='width:176.95pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>" + label + "</p>\n" +
                "  </td>\n" +
                "  <td width=364 valign=top style='width:272.75pt;border:none;padding:0cm 5.4pt 0cm 5.4pt;\n" +
                "  height:21.3pt'>\n" +
                "  <p class=MsoNormal>: " + value + "</p>\n" +
                "  </td>\n" +
                " </tr>\n";
    }
}
