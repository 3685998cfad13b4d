/*
 * Builds one MUET result slip as an HTML page string by appending fixed markup fragments to a
 * StringBuilder and splicing candidate values in between them. Name and identity card number come
 * from the wrapper itself, while session, index number, band and all five scores come from the
 * first item of its data list. The font file name is read from the application object, and an
 * optional watermark image paragraph is added after the table. The finished page is returned as
 * one string for whatever renders it, and nothing is kept between calls.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.MuetResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;

/**
 * Holds a single static builder and no fields, so calls share no state.
 */
public class MuetResultHtml {

    /**
     * Preconditions: ctx's application object must be a GlobalClass, and resultWrapper.getData()
     * must hold at least one item. Every per-exam field reads index 0, and any later items are
     * ignored. showWatermark only decides whether the background image paragraph is appended
     * before the closing tags; the rest of the markup is the same for both values.
     */
    public static String buildResultHtml(Context ctx, MuetResultWrapper resultWrapper, boolean showWatermark) {
        // One builder collects the whole page. Each following append either opens tags or closes
        // the ones the previous fragment left open, so the order of appends is what keeps the
        // markup well formed.
        StringBuilder sb = new StringBuilder();

        // The cast throws ClassCastException if the application object is some other class. It is
        // needed only to read the font file name for the @font-face rule in the head.
        GlobalClass ctxApp = (GlobalClass) ctx.getApplicationContext();

        // Head and table start. The print stylesheet zeroes the page margin and puts 10mm on the
        // body instead. The last @font-face rule loads the font by file name from the app's asset
        // fonts folder and forces it on body with !important, so it overrides the Calibri declared
        // in the Word style block above it. The table spans 12 columns totalling 613 pixels. The
        // first row's single cell uses colspan 12 and a bottom border to set the two title lines
        // and the session above a rule. The fragment ends inside a bold 14pt span, so the next
        // append lands there.
        sb.append("\n" +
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
            " p.MsoNormal, li.MsoNormal, div.MsoNormal\n" +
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
            "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/"+ctxApp.getFontFileName()+"\")} body{font-family: \"MyFont\" !important;}</style>\n" +
            "\n" +
            "</head>\n" +
            "\n" +
            "<body lang=EN-SG>\n" +
            "\n" +
            "<div class=WordSection1>\n" +
            "\n" +
            "<center><table class=MsoTableGrid border=0 cellspacing=0 cellpadding=0 width=614\n" +
            " style='width:460.45pt;border-collapse:collapse;mso-yfti-tbllook:1184;\n" +
            " mso-padding-alt:0cm 0cm 0cm 0cm; font-family: \"MyFont\"'>\n" +
            "<tr style='mso-yfti-irow:0;mso-yfti-firstrow:yes;height:77.7pt'>\n" +
            "  <td width=613 colspan=12 valign=top style='width:460.0pt;border:none;\n" +
            "  border-bottom:solid windowtext 1.0pt;padding:0cm 5.4pt 0cm 5.4pt;height:77.7pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
            "  style='font-size:18.0pt'>MAJLIS PEPERIKSAAN MALAYSIA</span></p>\n" +
            "  <p class=MsoNormal align=center style='text-align:center;line-height:150%'><span\n" +
            "  style='font-size:18.0pt;line-height:150%'>MALAYSIAN UNIVERSITY ENGLISH TEST\n" +
            "  (MUET)</span></p>\n" +
            "  <p class=MsoNormal align=center style='text-align:center;line-height:150%'><b><span\n" +
            "  style='font-size:14.0pt;line-height:150%'>");

        // The first data item's session text becomes the third centred heading line. get(0) throws
        // IndexOutOfBoundsException when the data list is empty.
        sb.append(resultWrapper.getData().get(0).getSession());

        // Closes the heading row and opens row 1 with a label, colon and value layout. Widths
        // follow the hidden sizing row at the end: for example, 173 = 18 + 155 for the two label
        // columns, and 192 = 71 + 9 + 8 + 5 + 89 + 10 for the six value columns.
        sb.append("</span></b></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:1;height:23.55pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.55pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'>Name</p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.55pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt;margin-right:0cm;margin-bottom:\n" +
            "  0cm;margin-left:2.85pt;margin-bottom:.0001pt'>:</p>\n" +
            "  </td>\n" +
            "  <td width=192 colspan=6 valign=top style='width:144.0pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.55pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'><span class=SpellE>");

        // The name is read from the wrapper rather than from a data item, so it does not depend on
        // which item is shown.
        sb.append(resultWrapper.getNama());

        // The fourth cell of this row has rowspan 4, so the QR image covers the Name, Identity
        // Card Number, Index Number and Band rows. That is why those later rows carry only three
        // cells each: 2 + 3 + 6 plus the spanned column makes 12. The image src is relative, so it
        // resolves against the base URL of whatever loads this string.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            "  <td width=226 rowspan=4 valign=top style='width:169.4pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.55pt'>\n" +
            "  <p class=MsoNormal align=right style='margin-left:2.0cm;text-align:right'><span\n" +
            "  style='mso-no-proof:yes'><img width=80 height=85 id=\"_x0000_i1025\"\n" +
            "  src=\"images/muet_qrcode.png\"\n" +
            "  alt=\"A close up of a logo&#10;&#10;Description automatically generated\"></span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:2;height:21.3pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:21.3pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'>Identity Card Number</p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:21.3pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt;margin-right:0cm;margin-bottom:\n" +
            "  0cm;margin-left:2.85pt;margin-bottom:.0001pt'>:</p>\n" +
            "  </td>\n" +
            "  <td width=192 colspan=6 valign=top style='width:144.0pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:21.3pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'><span class=SpellE>");

        // The identity card number also comes from the wrapper, not from the data list.
        sb.append(resultWrapper.getKp());

        // Row 3 repeats the label, colon and value pattern for the index number.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:3;height:23.0pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.0pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'>Index Number</p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.0pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt;margin-right:0cm;margin-bottom:\n" +
            "  0cm;margin-left:2.85pt;margin-bottom:.0001pt'>:</p>\n" +
            "  </td>\n" +
            "  <td width=192 colspan=6 valign=top style='width:144.0pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.0pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'><span class=SpellE>");

        // The index number, like every remaining exam value, is taken from the first data item.
        sb.append(resultWrapper.getData().get(0).getNo_index());

        // Row 4 is the taller band row, with label, colon and value all in bold. The value is left
        // open inside a bold tag for the next append.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:4;height:45.7pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:45.7pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'><b>BAND ACHIEVED</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:45.7pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt;margin-right:0cm;margin-bottom:\n" +
            "  0cm;margin-left:2.85pt;margin-bottom:.0001pt'><b>:</b></p>\n" +
            "  </td>\n" +
            "  <td width=192 colspan=6 valign=top style='width:144.0pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:45.7pt'>\n" +
            "  <p class=MsoNormal style='margin-top:6.0pt'><span class=SpellE><b>");

        // The band value is written exactly as returned; no checking or formatting happens here.
        sb.append(resultWrapper.getData().get(0).getBand());

        // Row 5 starts the score grid with three headers, and its column split differs from the
        // rows above: 182 = 18 + 155 + 9 for the component name, then five columns for the maximum
        // and four for the obtained score (3 + 5 + 4 = 12). Row 6 is Listening, whose maximum is
        // the fixed text 45.
        sb.append("</b></span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:5;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 valign=top style='width:136.75pt;border:none;\n" +
            "  border-bottom:solid windowtext 1.0pt;padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>Test Component</b></p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 valign=top style='width:76.35pt;border:none;\n" +
            "  border-bottom:solid windowtext 1.0pt;padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><b>Maximum Score</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;border:none;\n" +
            "  border-bottom:solid windowtext 1.0pt;padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><b>Obtained Score</b></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:6;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 style='width:136.75pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal>Listening</p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 style='width:76.35pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>45</p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 style='width:246.9pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><span class=SpellE>");

        // Obtained Listening score from the first data item.
        sb.append(resultWrapper.getData().get(0).getListening());

        // Closes the Listening row and opens the Speaking row, which has a fixed maximum of 45.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:7;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 style='width:136.75pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal>Speaking</p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 style='width:76.35pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>45</p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 style='width:246.9pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><span class=SpellE>");

        // Obtained Speaking score from the first data item.
        sb.append(resultWrapper.getData().get(0).getSpeaking());

        // Closes the Speaking row and opens the Reading row, which has a fixed maximum of 120.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:8;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 style='width:136.75pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal>Reading</p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 style='width:76.35pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>120</p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 style='width:246.9pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><span class=SpellE>");

        // Obtained Reading score from the first data item.
        sb.append(resultWrapper.getData().get(0).getReading());

        // Closes the Reading row and opens the Writing row, which has a fixed maximum of 90.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:9;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 style='width:136.75pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal>Writing</p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 style='width:76.35pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>90</p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 style='width:246.9pt;border:none;border-bottom:solid windowtext 1.0pt;\n" +
            "  padding:0cm 5.4pt 0cm 5.4pt;height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>");

        // Obtained Writing score from the first data item.
        sb.append(resultWrapper.getData().get(0).getWriting());

        // Opens the Aggregated row. Its maximum of 300 is the sum of the four fixed maxima, 45 +
        // 45 + 120 + 90 = 300, so changing any one of them means changing this figure too. Unlike
        // the rows above it has no bottom border, which leaves the rule under Writing as the last
        // line of the score grid.
        sb.append("</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:10;height:23.9pt'>\n" +
            "  <td width=182 colspan=3 style='width:136.75pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal>Aggregated Score</p>\n" +
            "  </td>\n" +
            "  <td width=102 colspan=5 style='width:76.35pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>300</p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'><span class=SpellE>");

        // The obtained aggregate is taken from the data item as is. It is not summed from the four
        // component scores here, so the page shows whatever total the data supplies.
        sb.append(resultWrapper.getData().get(0).getAgg_score());

        // Rows 11 to 18 hold only non-breaking spaces and act as blank 23.9pt spacing between the
        // scores and the notice in row 19, which spans all 12 columns. Row 20 and the zero-height
        // row inside the conditional comment carry no content and only fix column widths. Both add
        // up to 613, the width of the full-span cells; row 20, for example, gives 18 + 171 + 77 +
        // 9 + 13 + 89 + 236. The fragment then closes the table and adds one empty paragraph.
        sb.append("</span></p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:11;height:23.9pt'>\n" +
            "  <td width=195 colspan=5 valign=top style='width:146.6pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:12;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:13;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:14;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:15;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:16;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:17;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:18;height:23.9pt'>\n" +
            "  <td width=173 colspan=2 valign=top style='width:129.65pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=23 colspan=3 valign=top style='width:16.95pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.85pt'><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=89 colspan=3 valign=top style='width:66.5pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal><b>&nbsp;</b></p>\n" +
            "  </td>\n" +
            "  <td width=329 colspan=4 valign=top style='width:246.9pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal style='margin-left:2.0cm'>&nbsp;</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:19;height:23.9pt'>\n" +
            "  <td width=613 colspan=12 valign=top style='width:460.0pt;padding:0cm 5.4pt 0cm 5.4pt;\n" +
            "  height:23.9pt'>\n" +
            "  <p class=MsoNormal align=center style='text-align:center'>Examination results\n" +
            "  on <span class=SpellE>MyGovernment</span> Portal are for viewing purposes\n" +
            "  only and it shall not be used for other purposes.</p>\n" +
            "  </td>\n" +
            " </tr>\n" +
            " <tr style='mso-yfti-irow:20;mso-yfti-lastrow:yes'>\n" +
            "  <td width=18 style='width:13.45pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=171 colspan=3 style='width:128.35pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=77 colspan=2 style='width:58.1pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=9 style='width:7.1pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=13 colspan=2 style='width:9.85pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=89 style='width:66.5pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            "  <td width=236 colspan=2 style='width:176.65pt;padding:0cm 0cm 0cm 0cm'></td>\n" +
            " </tr>\n" +
            " <![if !supportMisalignedColumns]>\n" +
            " <tr height=0>\n" +
            "  <td width=18 style='border:none'></td>\n" +
            "  <td width=155 style='border:none'></td>\n" +
            "  <td width=9 style='border:none'></td>\n" +
            "  <td width=7 style='border:none'></td>\n" +
            "  <td width=6 style='border:none'></td>\n" +
            "  <td width=71 style='border:none'></td>\n" +
            "  <td width=9 style='border:none'></td>\n" +
            "  <td width=8 style='border:none'></td>\n" +
            "  <td width=5 style='border:none'></td>\n" +
            "  <td width=89 style='border:none'></td>\n" +
            "  <td width=10 style='border:none'></td>\n" +
            "  <td width=226 style='border:none'></td>\n" +
            " </tr>\n" +
            "</table></center>\n" +
            "\n" +
            "<p class=MsoNormal>&nbsp;</p>\n" +
            "\n");

        // The watermark is optional and goes after the table but still inside the WordSection1
        // div, so it has to be appended before the closing fragment below.
        if ( showWatermark ) {
            // The image is fixed at -50px, -50px with a large negative z-index, so it is drawn
            // behind the table rather than taking space in the flow. Its src is relative, like the
            // QR image's.
            sb.append("<p class=MsoNormal><span style='mso-ignore:vglayout;position:\n" +
                    "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
                    "top:-50px'><img width=950 height=1660\n" +
                    "src=\"images/exam_res_watermark.jpg\"\n" +
                    "alt=\"A close up of a sign&#10;&#10;Description automatically generated\" v:shapes=\"Picture_x0020_1\"></span></span><![endif]>&nbsp;</p>");
        }

        // Closes the div, body and html opened in the first fragment, for both values of
        // showWatermark.
        sb.append("</div>\n" +
            "\n" +
            "</body>\n" +
            "\n" +
            "</html>\n");

        // Returns the whole page as one string. Nothing is kept, so each call rebuilds the markup
        // from scratch using the current font file name and data.
        return sb.toString();
    }
}
