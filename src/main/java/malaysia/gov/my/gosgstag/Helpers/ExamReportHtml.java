/*
 * Renders one student's exam result slip as a single HTML string, ready to show or print.
 * buildReport builds the page from fixed markup, labels from string resources, and values from a
 * PDResultWrapper, and passes each wrapper value through escape before inserting it. The results
 * for two exam sessions sit side by side. hasSession guards each read of session 0 or 1.
 * buildSubjectRows adds one table row per subject and matches that subject's two results to the
 * sessions by exam name. No state is kept between calls, because the class has no fields.
 */
package malaysia.gov.my.gosgstag.Helpers;

import android.content.Context;
import android.text.TextUtils;

import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultItem;
import malaysia.gov.my.gosgstag.APIDataResponse.ServiceProtected.ExamRes.PDResultWrapper;
import malaysia.gov.my.gosgstag.GlobalClass;
import malaysia.gov.my.gosgstag.R;

/**
 * All members are static and the class has no fields, so it is used without an instance, and each
 * call rebuilds the whole page from its arguments. The layout depends on the subject rows from
 * buildSubjectRows using the same seven column widths as the header row of the results table. If
 * one side changes width, the other must change too, or the columns will no longer line up.
 */
public class ExamReportHtml {

    /**
     * Preconditions: pdResultWrapper must be non-null, because its getters are called directly,
     * and context.getApplicationContext() must be a GlobalClass, because the cast needed for the
     * font file name throws ClassCastException otherwise. year is escaped and shown after the
     * fixed heading text. When printLogo is true, two extra blocks are added: a logo with a fixed
     * uppercase heading at the top, and a full-page watermark image at the bottom. Both use
     * relative "images/..." paths, so they appear only if whatever loads this HTML resolves those
     * paths.
     */
    public static String buildReport(PDResultWrapper pdResultWrapper, Context context, String year, boolean printLogo) {
        // Page order: the head holds a print-only @page rule with zero page margin and a 10mm body
        // margin. Next come the style rules, and a @font-face that points MyFont at a file in the
        // app's assets/fonts folder, forced onto body with !important. Then come the optional logo
        // block, the school name, and the year heading. A borderless three-row details table
        // follows: name and class, id and gender, then level. Last is the bordered results table,
        // whose thead has two rows. In the first row, No, Subject and Teacher span both header
        // rows, and each session's exam name spans that session's mark and grade columns.
        String html = "\n" +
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
                "@font-face {font-family: MyFont; src: url(\"file:///android_asset/fonts/" + ((GlobalClass)context.getApplicationContext()).getFontFileName() + "\")} body{font-family: \"MyFont\" !important;}p.MsoNormal{font-family: \"MyFont\"}</style>\n" +
                "\n" +
                "</head>\n" +
                "\n" +
                "<body lang=EN-SG>\n" +
                "\n" +
                "<div class=WordSection1 style='margin-top:5pt'>\n" +
                ((printLogo) ? "<center><div style='width:460.45pt'><img width=72 height=72\n" +
                "src=\"images/logo_pic.png\" alt=\"KPM - Utama\" v:shapes=\"Picture_x0020_2\"><![endif]></span><o:p></o:p></span></p>\n" +
                "\n" +
                "<p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:9.5pt;mso-bidi-font-size:10.0pt;\n" +
                "font-family:\"inherit\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "mso-bidi-font-family:Arial;color:#1D1D1D;text-transform:uppercase;mso-fareast-language:\n" +
                "EN-GB'>Kementerian Pendidikan Malaysia<o:p></o:p></span></b></p></div></center>\n" : "") +
                "\n" +
                "<center><div style='width:460.45pt'><p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:11pt;font-family:\"MyFont\";\n" +
                "color:#1D1D1D;text-transform:uppercase;mso-fareast-language:EN-GB'>" + escape(pdResultWrapper.getSchoolName()) + "<o:p></o:p></span></b></p>\n" +
                "\n" +
                "<p class=MsoNormal align=center style='margin-top:7.9pt;margin-right:0cm;\n" +
                "margin-bottom:7.9pt;margin-left:0cm;text-align:center;mso-outline-level:4;\n" +
                "'><b><span style='font-size:11pt;font-family:\"MyFont\";\n" +
                "color:#1D1D1D;text-transform:uppercase;mso-fareast-language:EN-GB'>\n" +
                "SISTEM ANALISIS PEPERIKSAAN SEKOLAH YEAR " + escape(year) + "<o:p></o:p></span></b></p></div></center>\n" +
                "\n" +
                "<center><table class=MsoNormalTable border=0 cellspacing=0 cellpadding=0 width=902\n" +
                " style='width:465.45pt;border-collapse:collapse;mso-yfti-tbllook:1184;\n" +
                " mso-padding-alt:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                " <tr style='mso-yfti-irow:0;mso-yfti-firstrow:yes'>\n" +
                "  <td width=190 valign=top style='width:142.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><a name=\"_Hlk50199931\"><span style='font-size:11pt;\n" +
                "  font-family:\"MyFont\",serif;mso-fareast-font-family:\"MyFont\";\n" +
                "  mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.name_str) + "<o:p></o:p></span></a></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=37 valign=top style='width:27.6pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-size:11pt;font-family:\n" +
                "  \"MyFont\",serif;mso-fareast-font-family:\"MyFont\";mso-fareast-language:\n" +
                "  EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=386 valign=top style='width:289.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape(pdResultWrapper.getStudentName()) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td valign=top style='padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.class_pd) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=123 valign=top style='width:92.0pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-size:11pt;font-family:\n" +
                "  \"MyFont\",serif;mso-fareast-font-family:\"MyFont\";mso-fareast-language:\n" +
                "  EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td valign=top style='padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape(pdResultWrapper.getClassName()) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:1'>\n" +
                "  <td width=190 valign=top style='width:142.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.stpm_id) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=37 valign=top style='width:27.6pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-size:11pt;font-family:\n" +
                "  \"MyFont\",serif;mso-fareast-font-family:\"MyFont\";mso-fareast-language:\n" +
                "  EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=386 valign=top style='width:289.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape(pdResultWrapper.getStudentKp()) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td valign=top style='padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.gender_pd) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=123 valign=top style='width:92.0pt;padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-size:11pt;font-family:\n" +
                "  \"MyFont\",serif;mso-fareast-font-family:\"MyFont\";mso-fareast-language:\n" +
                "  EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td valign=top style='padding:4.5pt 4.5pt 4.5pt 4.5pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>-<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:2;mso-yfti-lastrow:yes;height:28.2pt'>\n" +
                "  <td width=190 valign=top style='width:142.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt;\n" +
                "  height:28.2pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.level_pd) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=37 valign=top style='width:27.6pt;padding:4.5pt 4.5pt 4.5pt 4.5pt;\n" +
                "  height:28.2pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'><span style='font-size:11pt;font-family:\n" +
                "  \"MyFont\",serif;mso-fareast-font-family:\"MyFont\";mso-fareast-language:\n" +
                "  EN-GB'>&nbsp;:&nbsp;<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td width=386 valign=top style='width:289.4pt;padding:4.5pt 4.5pt 4.5pt 4.5pt;\n" +
                "  height:28.2pt'>\n" +
                "  <p class=MsoNormal><span style='mso-bookmark:_Hlk50199931'><span\n" +
                "  style='font-size:11pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape(pdResultWrapper.getClassLevel()) + "<o:p></o:p></span></span></p>\n" +
                "  </td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "  <td colspan=3 valign=top style='padding:4.5pt 4.5pt 4.5pt 4.5pt;height:28.2pt'><span\n" +
                "  style='mso-bookmark:_Hlk50199931'></span></td>\n" +
                "  <span style='mso-bookmark:_Hlk50199931'></span>\n" +
                " </tr>\n" +
                "</table>\n" +
                "\n" +
                "<span style='mso-bookmark:_Hlk50199931'></span>\n" +
                "\n" +
                "<table class=MsoNormalTable border=0 cellspacing=0 cellpadding=0 width=859\n" +
                " style='width:460.45pt;border-collapse:collapse;mso-yfti-tbllook:1184;\n" +
                " mso-padding-alt:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                " <thead>\n" +
                "  <tr style='mso-yfti-irow:0;mso-yfti-firstrow:yes'>\n" +
                "   <td width=50 rowspan=2 style='width:37.45pt;border:inset black 1.0pt;\n" +
                "   border-top:solid windowtext 1.0pt;mso-border-alt:inset black .75pt;\n" +
                "   mso-border-top-alt:solid windowtext .5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal><b><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "   mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.no_pd) + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=160 rowspan=2 style='width:119.75pt;border-top:solid windowtext 1.0pt;\n" +
                "   border-left:none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "   mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   mso-border-top-alt:solid windowtext .5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal><b><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "   mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.subj_pd) + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=214 rowspan=2 style='width:160.5pt;border-top:solid windowtext 1.0pt;\n" +
                "   border-left:none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "   mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   mso-border-top-alt:solid windowtext .5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal><b><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                "   mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.teacher_pd) + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=188 colspan=2 style='width:141.1pt;border-top:solid windowtext 1.0pt;\n" +
                "   border-left:none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "   mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   mso-border-top-alt:solid windowtext .5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getExamName()) : "-") + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=248 colspan=2 style='width:185.7pt;border-top:solid windowtext 1.0pt;\n" +
                "   border-left:none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "   mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   mso-border-top-alt:solid windowtext .5pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getExamName()) : "-") + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "  </tr>\n" +
                "  <tr style='mso-yfti-irow:1'>\n" +
                "   <td width=86 style='width:64.85pt;border-top:none;border-left:none;\n" +
                "   border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                "   inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><a name=\"OLE_LINK3\"><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.mark_pd) + "</span></b></a><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'><o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=102 style='width:76.25pt;border-top:none;border-left:none;\n" +
                "   border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                "   inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><a name=\"OLE_LINK5\"></a><a\n" +
                "   name=\"OLE_LINK4\"><span style='mso-bookmark:OLE_LINK5'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.grade_str) + "</span></b></span></a><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'><o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=120 style='width:90.05pt;border-top:none;border-left:none;\n" +
                "   border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                "   inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.mark_pd) + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "   <td width=128 style='width:95.65pt;border-top:none;border-left:none;\n" +
                "   border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                "   inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "   padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "   <p class=MsoNormal align=center style='text-align:center'><b><span\n" +
                "   style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "   \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.grade_str) + "<o:p></o:p></span></b></p>\n" +
                "   </td>\n" +
                "  </tr>\n" +
                " </thead>\n" +
                "" + buildSubjectRows(pdResultWrapper) +
                "<tr style='mso-yfti-irow:3'>\n" +
                "  <td width=424 colspan=3 style='width:317.7pt;border:inset black 1.0pt;\n" +
                "  border-top:none;mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.total_pd) + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=188 colspan=2 style='width:141.1pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getSumMark()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=248 colspan=2 style='width:185.7pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getSumMark()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:4'>\n" +
                "  <td width=424 colspan=3 style='width:317.7pt;border:inset black 1.0pt;\n" +
                "  border-top:none;mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.perc_pd) + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=188 colspan=2 style='width:141.1pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getPerc()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=248 colspan=2 style='width:185.7pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getPerc()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:5'>\n" +
                "  <td width=424 colspan=3 style='width:317.7pt;border:inset black 1.0pt;\n" +
                "  border-top:none;mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.avg_pd) + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=188 colspan=2 style='width:141.1pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getCgpa()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=248 colspan=2 style='width:185.7pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getCgpa()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:6'>\n" +
                "  <td width=424 colspan=3 style='width:317.7pt;border:inset black 1.0pt;\n" +
                "  border-top:none;mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.place1_pd) + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=188 colspan=2 style='width:141.1pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getPosLevel()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=248 colspan=2 style='width:185.7pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getPosLevel()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                " <tr style='mso-yfti-irow:7;mso-yfti-lastrow:yes'>\n" +
                "  <td width=424 colspan=3 style='width:317.7pt;border:inset black 1.0pt;\n" +
                "  border-top:none;mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=right style='text-align:right'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.place2_pd) + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=188 colspan=2 style='width:141.1pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 0) ? escape(pdResultWrapper.getSession().get(0).getPosClass()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                "  <td width=248 colspan=2 style='width:185.7pt;border-top:none;border-left:\n" +
                "  none;border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;\n" +
                "  mso-border-top-alt:inset black .75pt;mso-border-left-alt:inset black .75pt;\n" +
                "  mso-border-alt:inset black .75pt;padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                "  \"MyFont\";mso-fareast-language:EN-GB'>" + (hasSession(pdResultWrapper, 1) ? escape(pdResultWrapper.getSession().get(1).getPosClass()) : "-") + "<o:p></o:p></span></p>\n" +
                "  </td>\n" +
                " </tr>\n" +
                "</table></center>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:9.0pt;\n" +
                "font-family:\"MyFont\";\n" +
                "color:#1D1D1D;mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.data_pd) + "<span style='mso-tab-count:\n" +
                "1'>            </span>&nbsp;:&nbsp;<a name=\"OLE_LINK1\"></a><a name=\"OLE_LINK2\"><span\n" +
                "style='mso-bookmark:OLE_LINK1'>-</span></a><o:p></o:p></span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:9.0pt;\n" +
                "font-family:\"MyFont\";\n" +
                "color:#1D1D1D;mso-fareast-language:EN-GB'>" + context.getResources().getString(R.string.press_pd) + "<span style='mso-tab-count:\n" +
                "1'>          </span>&nbsp;:&nbsp;-<o:p></o:p></span></p>\n" +
                "\n" +
                "<p class=MsoNormal><span style='font-size:9.0pt;\n" +
                "font-family:\"MyFont\";\n" +
                "color:#1D1D1D;mso-fareast-language:EN-GB'>-<o:p></o:p></span></p>\n" +
                "\n" +
                "<p class=MsoNormal>&nbsp;</p>\n" +
                "\n" +
                ((printLogo) ? "<p class=MsoNormal><span style='mso-ignore:vglayout;position:\n" +
                "relative;z-index:-1895825408'><span style='position:fixed;left:-50px;\n" +
                "top:-50px'><img width=950 height=1660\n" +
                "src=\"images/exam_res_watermark.jpg\"\n" +
                "alt=\"A close up of a sign&#10;&#10;Description automatically generated\" v:shapes=\"Picture_x0020_1\"></span></span><![endif]>&nbsp;</p>" : "") + "</div>\n" +
                "\n" +
                "</body>\n" +
                "\n" +
                "</html>\n";
        // The returned string is a complete html document. The summary rows after the subject rows
        // each merge the first three columns (colspan=3, width 424 = 50+160+214). Under each
        // session they show, in order: getSumMark for total_pd, getPerc for perc_pd, getCgpa for
        // avg_pd, getPosLevel for place1_pd, and getPosClass for place2_pd. The session cells are
        // 188 = 86+102 wide for session 0 and 248 = 120+128 wide for session 1. Any summary cell
        // whose session is absent shows "-" instead of a value.
        return html;
    }

    /**
     * Turns any value into text that can be placed inside HTML element content. A null value
     * becomes the four literal characters "null" rather than an empty cell. Any other object goes
     * through String.valueOf, so numbers and other non-String getters work too. Having no access
     * modifier, it is package-private, so other classes in the Helpers package can also call it.
     */
    static String escape(Object value) {
        // TextUtils.htmlEncode replaces &, <, >, the double quote and the single quote with
        // entities, so data text cannot open tags or end attributes. Example: a school name of A&B
        // <2> comes out as A&amp;B &lt;2&gt;, and the browser displays it as typed. A null teacher
        // name displays as null.
        return value == null ? "null" : TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Guards each read of getSession().get(index) in buildReport. Those reads happen only when the
     * list is non-null and has an entry at that index; otherwise the caller prints "-". Example:
     * with one session in the list, index 0 gives true and index 1 gives false. So the second
     * exam-name header and all the second-column summary cells show "-".
     */
    private static boolean hasSession(PDResultWrapper pdResultWrapper, int index) {
        // The null check must come first. && stops there when getSession() is null, so size() is
        // never called on a null list. For index 0 the test is size > 0, meaning at least one
        // session.
        return pdResultWrapper.getSession() != null && pdResultWrapper.getSession().size() > index;
    }

    ///**** building each subject <tr> </tr>.....
   private static String buildSubjectRows(PDResultWrapper pdResultWrapper) {
       // Builds the result by repeated string concatenation. If no row qualifies, it stays empty
       // and the results table shows only its two header rows and the summary rows. That happens
       // when the session count is not exactly two, when getData() is empty, or when no item has
       // exactly two results.
       String strOut = "";
       // Row number shown in the first column. The pre-increment inside the row markup makes the
       // first row 1, and only rows actually added advance it. Example: items whose result lists
       // have sizes 2, 1 and 2 produce rows numbered 1 and 2, with no gap for the skipped item.
       int i = 0;

       // A null session list yields "" here. buildReport reads session entries 0 and 1 for the
       // header cells only when they exist and shows "-" otherwise.
       if(pdResultWrapper.getSession() != null) {
           // Subject rows are built only when there are exactly two sessions, because every row
           // reads both session 0 and session 1. With one session, or with three, the table gets
           // no subject rows at all, even though buildReport still fills session 0's header and
           // summary cells when one session exists.
           if(pdResultWrapper.getSession().size() == 2) {
               // Rows appear in the same order as the items in getData(). No sorting or filtering
               // is done here beyond the checks on each item's results.
               for(PDResultItem item : pdResultWrapper.getData()) {
                   // An item whose result list is null is skipped without a row, and it uses no
                   // row number.
                   if(item.getResults() != null) {
                       // The row reads results index 0 and index 1 by position, so only items with
                       // exactly two results get a row. An item with one result, or with three or
                       // more, is left out of the table silently.
                       if(item.getResults().size() == 2) {
                           // For each session column pair, the session's exam name is compared
                           // with results[0]'s exam name. If they match, results[0] supplies mark
                           // and grade; otherwise results[1] does, so the two results may arrive
                           // in either order. Example: sessions [A, B] and results [B: 70, A: 65].
                           // Session A's columns test A against B, fail, and show 65. Session B's
                           // columns match results[0] and show 70. Subject and teacher names are
                           // escaped like every other data value.
                           strOut = strOut + "<tr style='mso-yfti-irow:2'>\n" +
                                   "  <td width=50 style='width:37.45pt;border:inset black 1.0pt;border-top:none;\n" +
                                   "  mso-border-top-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                   "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                   "  \"MyFont\";mso-fareast-language:EN-GB'>" + ++i + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=160 style='width:119.75pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                                   "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + escape(item.getSubjectName()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=214 style='width:160.5pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal><span style='font-size:9.5pt;font-family:\"MyFont\",serif;\n" +
                                   "  mso-fareast-font-family:\"MyFont\";mso-fareast-language:EN-GB'>" + escape(item.getTeacherName()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=86 style='width:64.85pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                   "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                   "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape((pdResultWrapper.getSession().get(0).getExamName().equals(item.getResults().get(0).getExamName())) ? item.getResults().get(0).getMark() : item.getResults().get(1).getMark()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=102 style='width:76.25pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                   "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                   "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape((pdResultWrapper.getSession().get(0).getExamName().equals(item.getResults().get(0).getExamName())) ? item.getResults().get(0).getGred() : item.getResults().get(1).getGred()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=120 style='width:90.05pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                   "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                   "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape((pdResultWrapper.getSession().get(1).getExamName().equals(item.getResults().get(0).getExamName())) ? item.getResults().get(0).getMark() : item.getResults().get(1).getMark()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   "  <td width=128 style='width:95.65pt;border-top:none;border-left:none;\n" +
                                   "  border-bottom:inset black 1.0pt;border-right:inset black 1.0pt;mso-border-top-alt:\n" +
                                   "  inset black .75pt;mso-border-left-alt:inset black .75pt;mso-border-alt:inset black .75pt;\n" +
                                   "  padding:3.75pt 3.75pt 3.75pt 3.75pt'>\n" +
                                   "  <p class=MsoNormal align=center style='text-align:center'><span\n" +
                                   "  style='font-size:9.5pt;font-family:\"MyFont\",serif;mso-fareast-font-family:\n" +
                                   "  \"MyFont\";mso-fareast-language:EN-GB'>" + escape((pdResultWrapper.getSession().get(1).getExamName().equals(item.getResults().get(0).getExamName())) ? item.getResults().get(0).getGred() : item.getResults().get(1).getGred()) + "<o:p></o:p></span></p>\n" +
                                   "  </td>\n" +
                                   " </tr>\n";
                       }
                   }
               }
           }
       }
       // Returns the subject rows as they were built. buildReport inserts the text directly after
       // the results table's thead, before the summary rows.
       return strOut;
   }
}
