/*
 * Turns a PDResultWrapper into one HTML string laid out as a printable exam result slip. The slip
 * has a school heading and title, student details, a numbered table of subject marks and grades,
 * and a block of totals, positions, attendance and remarks. buildSlipHtml writes the fixed header
 * and detail parts, calls buildSubjectRows to fill the subject table, then appends the totals.
 * Every value taken from the wrapper passes through escapeHtml, while labels come straight from
 * string resources. Rows and totals both choose between two entries: index 0 when its exam name
 * equals selectedExamName, otherwise index 1.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.text.TextUtils;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * Holds only static methods and no fields, so a call's output depends solely on its arguments and
 * on the resources and application object reached through the Context it is given.
 */
public class ResultSlipBuilder {

    /**
     * Preconditions follow from the body. context.getApplicationContext() must be a GlobalClass,
     * or the cast throws ClassCastException. selectedExamName must be non-null, because the totals
     * block calls equals on it. data.getSession() must be non-null with an entry at index 0, and
     * it needs an entry at index 1 whenever index 0's exam name does not match; otherwise get(1)
     * throws IndexOutOfBoundsException. With a one-entry session list, buildSubjectRows returns no
     * rows, yet the totals block still reads index 0 and, on a mismatch, index 1. viewMode appears
     * only in the title line.
     */
    public static String buildSlipHtml(PDResultWrapper data, Context context, String selectedExamName, String viewMode) {

        String fontName = ((GlobalClass) context.getApplicationContext()).getFontFileName();

        // The header carries the head, the style sheet and the opening of body and
        // div.WordSection1. The print-only rule sets the page margin to 0mm and the body margin to
        // 10mm, so on paper the border comes from the body margin. @page WordSection1 is 595 by
        // 842 points, the A4 size, with 72pt margins on every side. Rules between the <!-- and -->
        // markers still apply, because CSS ignores those markers. The MyFont rules come last and
        // are marked !important for body, so they override the Calibri defaults above. The string
        // ends with div.WordSection1 still open; the last string appended closes it.
        String HEADER =
                "\n" +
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
                        "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/"+fontName+"\")} body{font-family: \"MyFont\" !important;}p.MsoNormal{font-family: \"MyFont\"}</style>\n" +
                        "\n" +
                        "</head>\n" +
                        "\n" +
                        "<body lang=EN-SG>\n" +
                        "\n" +
                        "<div class=WordSection1 style='margin-top:20pt'>\n";

        // Builds the top of the slip: a logo, a fixed ministry heading, the school name and a
        // title. The title joins the pd_slip label, the exam name and viewMode with " - ", so
        // label X, "Exam 1" and "Yearly" show as "X - Exam 1 - Yearly"; text-transform then
        // renders it in upper case. The details table has two rows of label, colon, value, label,
        // colon, value. The first row holds the name and class level; the second holds
        // getStudentKp under the stpm_id label and getClassName under class_pd. Resource labels
        // are not escaped, so any markup in a translated string renders as markup.
        String html = HEADER +
                "<center><div style='width:460.45pt'>" +
                "<img width=72 height=72\n" +
                "src=\"images/logo_pic.png\" alt=\"KPM - Utama\" v:shapes=\"Picture_x0020_2\"><![endif]></span><o:p></o:p></span></p>\n" +
                "\n" +
                "<p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:9.5pt;mso-bidi-font-size:10.0pt;\n" +
                "font-family:\"inherit\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "mso-bidi-font-family:Arial;color:#1D1D1D;text-transform:uppercase;mso-fareast-language:\n" +
                "EN-GB'>Kementerian Pendidikan Malaysia<o:p></o:p></span></b></p>" +
                "</div></center>\n" +
                "\n" +
                "<center><div style='width:460.45pt'>" +
                "<p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:10pt;font-family:\"MyFont\";\n" +
                "color:#1D1D1D;text-transform:uppercase;mso-fareast-language:EN-GB'>"+ escapeHtml(data.getSchoolName()) +"<o:p></o:p></span></b></p>\n" +
                "\n" +
                "<p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:11pt;font-family:\"MyFont\";\n" +
                "color:#1D1D1D;text-transform:uppercase;mso-fareast-language:EN-GB'>\n"+ context.getResources().getString(R.string.pd_slip) +" - "+ escapeHtml(selectedExamName) +" - "+ escapeHtml(viewMode) +"<o:p></o:p></span></b></p>" +
                "</div></center>\n" +
                "\n" +
                "<center><table class=MsoNormalTable border=0 cellspacing=0 cellpadding=0 width=902\n" +
                " style='width:465.45pt;border-collapse:collapse;mso-yfti-tbllook:1184;\n" +
                " mso-padding-alt:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "<tr style='mso-yfti-irow:0;mso-yfti-firstrow:yes'>\n" +
                "  <td width=274 valign=top style='width:140.5pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><a name=\"_Hlk50199931\"><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.name_str) + "<o:p></o:p></span></a></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=37 valign=top style='width:27.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=333 valign=top style='width:249.8pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>"+ escapeHtml(data.getStudentName()) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=178 valign=top style='width:133.3pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:left'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.level_pd) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=27 valign=top style='width:20.35pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=98 valign=top style='width:73.15pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>"+ escapeHtml(data.getClassLevel()) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:1;mso-yfti-lastrow:yes'>\n" +
                "  <td width=274 valign=top style='width:140.5pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.stpm_id) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=37 valign=top style='width:27.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=333 valign=top style='width:249.8pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>"+ escapeHtml(data.getStudentKp()) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=178 valign=top style='width:133.3pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:left'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.class_pd) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=27 valign=top style='width:20.35pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=98 valign=top style='width:73.15pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>"+ escapeHtml(data.getClassName()) +"<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                " </tr>\n" +
                "</table>\n" +
                "\n" +
                "<p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><o:p>&nbsp;</o:p></span></p>\n" +
                "\n" +
                "<span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "\n" +
                "<table class=MsoNormalTable border=0 cellspacing=0 cellpadding=0 width=859\n" +
                " style='width:460.45pt;border-collapse:collapse;mso-yfti-tbllook:1184;\n" +
                " mso-padding-alt:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "<thead>\n" +
                "  <tr style='mso-yfti-irow:0;mso-yfti-firstrow:yes;height:1.55pt'>\n" +
                "   <td width=50 style='width:37.5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt;\n" +
                "   height:1.55pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "   mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.no_pd) +"<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=561 colspan=5 style='width:420.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt;\n" +
                "   height:1.55pt'>\n" +
                "   <p class=MsoNormal><b><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "   mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.subj_pd) +"<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=120 style='width:90.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt;\n" +
                "   height:1.55pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.mark_pd) +"<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=128 colspan=2 style='width:96.05pt;padding:3.75pt 3.75pt 3.75pt 3.75pt;\n" +
                "   height:1.55pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.grade_str) +"<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "  </tr>\n" +
                " </thead>\n";

        // Subject rows must be appended here, after the thead that ends the previous string and
        // before the totals. The subject table has no closing tag until the end of the totals
        // string, so these rows land inside it. When the session list is null or does not hold
        // exactly two entries, this returns "", and the slip shows the column headings followed
        // directly by the totals rows. The totals block below selects each session value the same
        // way the rows do. If session 0 is "Exam 1" and session 1 is "Exam 2", selecting "Exam 1"
        // reads index 0, while "Exam 2", "Exam 3" or "exam 1" all read index 1, because
        // String.equals is exact and case-sensitive.
        html += buildSubjectRows(data, selectedExamName);

                 /* SUBJECT TOTAL SECTION */
        html += "<tr style='mso-yfti-irow:2'>\n" +
                "  <td width=283 colspan=3 style='width:212.15pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'></td>\n" +
                "  <td width=313 style='width:234.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:3'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_tot_subj) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getTotalSubject() : data.getSession().get(1).getTotalSubject()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.total_pd) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getSumMark() : data.getSession().get(1).getSumMark()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:4'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.place2_pd) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getPosClass() : data.getSession().get(1).getPosClass()) +"/"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getMaxClass() : data.getSession().get(1).getMaxClass()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.perc_slip) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getPerc() : data.getSession().get(1).getPerc()) +"%<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:5'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.place1_pd) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getPosLevel() : data.getSession().get(1).getPosLevel()) +"/"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getMaxLevel() : data.getSession().get(1).getMaxLevel()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.avg_pd) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getCgpa() : data.getSession().get(1).getCgpa()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:6'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_att) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getDaysPresent() : data.getSession().get(1).getDaysPresent()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:7'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_overall) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getExamAchievement() : data.getSession().get(1).getExamAchievement()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_res) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getStudentResult() : data.getSession().get(1).getStudentResult()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:8'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:9'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_teacher) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml(data.getClassTeacher()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:10'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:11;mso-yfti-lastrow:yes'>\n" +
                "  <td width=274 colspan=2 style='width:210.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ context.getResources().getString(R.string.pd_remarks) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=19 style='width:10.35pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>:<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=303 colspan=3 style='width:221.4pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(data.getSession().get(0).getExamName()))? data.getSession().get(0).getTeacherRemark() : data.getSession().get(1).getTeacherRemark()) +"<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=136 colspan=2 style='width:101.9pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=15 style='width:11.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=113 style='width:3.0cm;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'><o:p>&nbsp;</o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr height=0>\n" +
                "  <td width=50 style='border:none'></td>\n" +
                "  <td width=214 style='border:none'></td>\n" +
                "  <td width=19 style='border:none'></td>\n" +
                "  <td width=313 style='border:none'></td>\n" +
                "  <td width=16 style='border:none'></td>\n" +
                "  <td width=120 style='border:none'></td>\n" +
                "  <td width=15 style='border:none'></td>\n" +
                "  <td width=113 style='border:none'></td>\n" +
                " </tr>\n" +
                "</table></center>\n" +
                "\n" +
                "<p class=MsoNormal>&nbsp;</p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='mso-ignore:vglayout;position:\n" +
                "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
                "top:-50px'><img width=950 height=1660\n" +
                "src=\"images/exam_res_watermark.jpg\"\n" +
                "alt=\"A close up of a sign&#10;&#10;Description automatically generated\" v:shapes=\"Picture_x0020_1\"></span></span><![endif]>&nbsp;</p>" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";

        // The totals block above fills rows of label, colon and value. It shows the subject count
        // and total mark, then class and level positions written as position/maximum, so 3 and 40
        // give "3/40". The percentage gets a literal "%" appended, so 78.5 shows as "78.5%". The
        // avg_pd label shows getCgpa. Attendance, achievement, result and remarks come from the
        // selected session, but the class teacher comes from data itself. Rows holding only &nbsp;
        // are spacers. The final zero-height row has eight empty cells whose width attributes give
        // the table's column widths. Relative image paths resolve against whatever base URL the
        // caller loads this HTML with.
        return html;
    }

    /**
     * Returns the table rows for the subject section as one String. It returns "" when the session
     * list is null or its size is not exactly two, so a caller can append the result without a
     * check. Within that gate, each item of getData() adds at most one row: a running number, the
     * escaped subject name, and the mark and grade from whichever of the item's two results
     * matches selectedExamName.
     */
    private static String buildSubjectRows(PDResultWrapper data, String selectedExamName) {

        // Starts as "" rather than null, so the empty case returns text that the caller appends
        // harmlessly.
        String subjectRows = "";

        // The && short-circuits, so size() is never called on a null session list. Only the
        // session list is checked here: once two sessions are present, getData() must be non-null,
        // because the loop below iterates it directly.
        if(data.getSession() != null && data.getSession().size() == 2)
        {
            // Numbering starts at 1 and advances only when a row is written. Take three items
            // where the second has a single result: the first and third items are numbered 1 and
            // 2, leaving no gap for the skipped one.
            int subjectIndex = 1;
            // Rows appear in the iteration order of getData(); nothing here sorts or groups them.
            for (PDResultItem i : data.getData())
            {
                // An item whose results list is null or does not hold exactly two entries adds no
                // row and uses no number. The null test comes first, so size() is never reached on
                // null.
                if(i.getResults() != null && i.getResults().size() == 2)
                {
                    // subjectIndex++ prints the current number, then advances it for the next row.
                    // Mark and grade each test the item's own results, not the session list.
                    // Suppose results[0] is "Exam 1" with mark 72 and grade B, and results[1] is
                    // "Exam 2" with mark 85 and grade A. Selecting "Exam 1" shows 72 and B, while
                    // "Exam 2" or any unmatched name shows 85 and A. The subject cell spans five
                    // columns and the grade cell two, matching the spans in the thead written by
                    // buildSlipHtml.
                    subjectRows +=
                            "<tr style='mso-yfti-irow:1'>\n" +
                                    "  <td width=50 style='width:37.5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                    "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                    "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                    "  \"MyFont\";mso-fareast-language:EN-GB'>"+ subjectIndex++ +"<o:p></o:p></span></p>\n" +
                                    "  </td>\n" +
                                    "  <td width=561 colspan=5 style='width:420.95pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                    "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                                    "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml(i.getSubjectName()) +"<o:p></o:p></span></p>\n" +
                                    "  </td>\n" +
                                    "  <td width=120 style='width:90.0pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                    "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                    "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                    "  \"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(i.getResults().get(0).getExamName()))? i.getResults().get(0).getMark() : i.getResults().get(1).getMark())+"<o:p></o:p></span></p>\n" +
                                    "  </td>\n" +
                                    "  <td width=128 colspan=2 style='width:96.05pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                    "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                    "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                    "  \"MyFont\";mso-fareast-language:EN-GB'>"+ escapeHtml((selectedExamName.equals(i.getResults().get(0).getExamName()))? i.getResults().get(0).getGred() : i.getResults().get(1).getGred())+"<o:p></o:p></span></p>\n" +
                                    "  </td>\n" +
                                    " </tr>\n";


                }
            }

        }

        // Each += above builds a new String, so the result holds every row in order with no
        // separator beyond the newlines inside each row.
        return subjectRows;
    }

    /**
     * Takes Object so marks, counts and strings all pass through one path. String.valueOf(Object)
     * turns null into the four letters "null", which are then shown on the slip as text.
     * TextUtils.htmlEncode escapes <, >, &, " and ', so "A&B" becomes "A&amp;B" and a value cannot
     * open a tag.
     */
    private static String escapeHtml(Object value) {
        // Every value from the wrapper reaches the page through this one call, including the
        // title's exam name and viewMode. A number passes through its toString first, so an
        // Integer 85 becomes "85" before escaping. An apostrophe is encoded as well, so "Ali's" is
        // written as "Ali&#39;s" and displays unchanged.
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
