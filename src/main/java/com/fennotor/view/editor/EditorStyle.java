/*
 * Tracks the formatting of the editor's current selection. The editor's style tokens arrive as a
 * string array, and EditorStyle.setStyles feeds them to its single CurrentStyles. CurrentStyles
 * turns each known token into a flag or a link or image value. toStyle copies that state into a
 * new ContentStyle, which callers read through the getters shared in Style. setStyles only turns
 * flags on and overwrites values, so reset must run before each new token array, or flags from the
 * previous selection stay on.
 */
package com.fennotor.view.editor;

public class EditorStyle {

    /**
     * The only CurrentStyles here. Its constructor is private, so this field is where instances
     * come from, and its reset, setStyles and toStyle are reached through the wrappers below.
     */
    private CurrentStyles currentStyle = new CurrentStyles();

    /**
     * A ContentStyle created once with all defaults. Each toStyle call builds a separate
     * ContentStyle and never writes into this one.
     */
    private ContentStyle contentStyle = new ContentStyle();

    public CurrentStyles getCurrentStyle() {
        return currentStyle;
    }

    public ContentStyle getContentStyle() {
        return contentStyle;
    }

    /**
     * Sets every flag to false, every link and image string to empty and imageStatus to 0;
     * contentStyle is left as it is.
     */
    public void reset() {
        currentStyle.reset();
    }

    /**
     * Adds the tokens to whatever state is already held. Call reset first to get the styles of one
     * selection alone.
     */
    public void setStyles(String[] styles) {
        currentStyle.setStyles(styles);
    }

    /**
     * Returns a new snapshot on each call, so later reset or setStyles calls do not change a
     * ContentStyle already handed out.
     */
    public ContentStyle toStyle() {
        return currentStyle.toStyle();
    }

    /**
     * 当前选中区域的编辑器样式信息
     */
    private static class Style {
        /**
         * The fields are protected so that CurrentStyles and ContentStyle can write them; code
         * outside this package reads them through the getters. Flags start false, the link and
         * image strings start empty and imageStatus starts at 0.
         */
        protected boolean isBold = false;
        protected boolean isItalic = false;
        protected boolean isUnderline = false;
        protected boolean isStrikethrough = false;
        protected boolean isSubscript = false;
        protected boolean isSupscript = false;
        protected boolean isHead1 = false;
        protected boolean isHead2 = false;
        protected boolean isHead3 = false;
        protected boolean isHead4 = false;
        protected boolean isHead5 = false;
        protected boolean isHead6 = false;
        protected boolean isDiv = false;
        protected boolean isP = false;
        protected boolean isPre = false;
        protected boolean isCode = false;
        protected boolean isBlockquote = false;
        protected boolean isOrderedList = false;
        protected boolean isUnorderedList = false;
        protected boolean isLine = false;
        protected boolean isLink = false;
        protected String linkURL = "";
        protected String linkTitle = "";
        protected boolean isImage = false;
        protected String imageURL = "";
        protected String imageCaption = "";
        protected String imageID = "";
        protected int imageStatus = 0;

        public String getImageCaption() {
            return imageCaption;
        }

        public String getImageID() {
            return imageID;
        }

        public int getImageStatus() {
            return imageStatus;
        }

        public String getImageURL() {
            return imageURL;
        }

        public boolean isBlockquote() {
            return isBlockquote;
        }

        public boolean isBold() {
            return isBold;
        }

        public boolean isCode() {
            return isCode;
        }

        public boolean isDiv() {
            return isDiv;
        }

        public boolean isHead1() {
            return isHead1;
        }

        public boolean isHead2() {
            return isHead2;
        }

        public boolean isHead3() {
            return isHead3;
        }

        public boolean isHead4() {
            return isHead4;
        }

        public boolean isHead5() {
            return isHead5;
        }

        public boolean isHead6() {
            return isHead6;
        }

        public boolean isImage() {
            return isImage;
        }

        public boolean isItalic() {
            return isItalic;
        }

        public boolean isLine() {
            return isLine;
        }

        public boolean isLink() {
            return isLink;
        }

        public boolean isOrderedList() {
            return isOrderedList;
        }

        public boolean isP() {
            return isP;
        }

        public boolean isPre() {
            return isPre;
        }

        public boolean isStrikethrough() {
            return isStrikethrough;
        }

        public boolean isSubscript() {
            return isSubscript;
        }

        public boolean isSupscript() {
            return isSupscript;
        }

        public boolean isUnderline() {
            return isUnderline;
        }

        public boolean isUnorderedList() {
            return isUnorderedList;
        }

        public String getLinkTitle() {
            return linkTitle;
        }

        public String getLinkURL() {
            return linkURL;
        }
    }

    /**
     * Type returned by toStyle and read by EditorToolbar.refreshStyles. It adds no members to
     * Style; toStyle fills it, and nothing in this file changes it afterwards.
     */
    public static class ContentStyle extends Style {

    }

    /**
     * Style state built from editor tokens. A token equal to a tag name sets one flag; a token
     * that starts with a prefix stores the text after the prefix.
     */
    public static class CurrentStyles extends Style {
        //定义Html代码块
        private final String tagBold = "bold";
        private final String tagItalic = "italic";
        private final String tagUnderline = "underline";
        private final String tagStrikeThrough = "strikethrough";
        private final String tagSubscript = "subscript";
        private final String tagSupscript = "superscript";
        private final String tagHead1 = "h1";
        private final String tagHead2 = "h2";
        private final String tagHead3 = "h3";
        private final String tagHead4 = "h4";
        private final String tagHead5 = "h5";
        private final String tagHead6 = "h6";
        private final String tagP = "p";
        private final String tagDiv = "div";
        private final String tagPre = "pre";
        private final String tagBlockquote = "blockquote";
        /**
         * Prefixed tokens carry a value. For example, "image-id:7" gives imageID "7", and the text
         * after "image-status:" must be a decimal integer.
         */
        private final String tagImage = "isimage";
        private final String tagImageURLPrefix = "image:";
        private final String tagImageCaptionPrefix = "image-alt:";
        private final String tagImageIDPrefix = "image-id:";
        private final String tagImageStatusPrefix = "image-status:";
        /**
         * The long and short list names map to the same flag. "ol" and "orderedlist" each set
         * isOrderedList; "ul" and "unorderedlist" each set isUnorderedList.
         */
        private final String tagOrderedList = "orderedlist";
        private final String tagOrderedListPrime = "ol";
        private final String tagUnorderedList = "unorderedlist";
        private final String tagUnorderedListPrime = "ul";
        private final String tagHRule = "hrule";
        private final String tagLink = "islink";
        private final String tagLinkURLPrefix = "link:";
        private final String tagLinkTitlePrefix = "link-title:";

        private CurrentStyles() {
        }

        private void reset() {
            this.isBold = false;
            this.isItalic = false;
            this.isUnderline = false;
            this.isStrikethrough = false;
            this.isSubscript = false;
            this.isSupscript = false;
            this.isHead1 = false;
            this.isHead2 = false;
            this.isHead3 = false;
            this.isHead4 = false;
            this.isHead5 = false;
            this.isHead6 = false;
            this.isDiv = false;
            this.isP = false;
            this.isPre = false;
            this.isCode = false;
            this.isBlockquote = false;
            this.isOrderedList = false;
            this.isUnorderedList = false;
            this.isLine = false;
            this.isLink = false;
            this.isImage = false;
            this.linkURL = "";
            this.linkTitle = "";
            this.imageURL = "";
            this.imageCaption = "";
            this.imageID = "";
            this.imageStatus = 0;
        }

        /**
         * Walks the tokens in array order. For example, {"bold", "ol", "link:abc",
         * "image-status:2"} sets isBold and isOrderedList, linkURL "abc" and imageStatus 2. An
         * unknown token such as "font" is ignored, and a repeated prefixed token keeps its last
         * value.
         */
        private void setStyles(String[] styles) {
            String style;
            for (String s : styles) {
                // intern returns the canonical copy of the string; the matching below uses equals,
                // so it does not depend on this. A null element throws a NullPointerException
                // here.
                style = s.intern();
                // The chain stops at the first match, so each token sets at most one field, and
                // exact names are tested before any prefix. No prefix is the start of another,
                // because "link-title:" and "image-alt:" do not begin with "link:" or "image:". A
                // non-numeric image status makes parseInt throw, which ends the loop and skips the
                // remaining tokens.
                if (style.equals(tagBold))
                    this.isBold = true;
                else if (style.equals(tagItalic))
                    this.isItalic = true;
                else if (style.equals(tagUnderline))
                    this.isUnderline = true;
                else if (style.equals(tagStrikeThrough))
                    this.isStrikethrough = true;
                else if (style.equals(tagSubscript))
                    this.isSubscript = true;
                else if (style.equals(tagSupscript))
                    this.isSupscript = true;
                else if (style.equals(tagHead1))
                    this.isHead1 = true;
                else if (style.equals(tagHead2))
                    this.isHead2 = true;
                else if (style.equals(tagHead3))
                    this.isHead3 = true;
                else if (style.equals(tagHead4))
                    this.isHead4 = true;
                else if (style.equals(tagHead5))
                    this.isHead5 = true;
                else if (style.equals(tagHead6))
                    this.isHead6 = true;
                else if (style.equals(tagP))
                    this.isP = true;
                else if (style.equals(tagDiv))
                    this.isDiv = true;
                else if (style.equals(tagBlockquote))
                    this.isBlockquote = true;
                else if (style.equals(tagPre))
                    this.isPre = true;
                else if (style.equals(tagOrderedList))
                    this.isOrderedList = true;
                else if (style.equals(tagOrderedListPrime))
                    this.isOrderedList = true;
                else if (style.equals(tagUnorderedList))
                    this.isUnorderedList = true;
                else if (style.equals(tagUnorderedListPrime))
                    this.isUnorderedList = true;
                else if (style.equals(tagHRule))
                    this.isLine = true;
                else if (style.equals(tagLink))
                    this.isLink = true;
                else if (style.equals(tagImage))
                    this.isImage = true;
                else if (style.indexOf(tagLinkURLPrefix) == 0)
                    this.linkURL = style.replaceFirst(tagLinkURLPrefix, "");
                else if (style.indexOf(tagLinkTitlePrefix) == 0)
                    this.linkTitle = style.replaceFirst(tagLinkTitlePrefix, "");
                else if (style.indexOf(tagImageURLPrefix) == 0)
                    this.imageURL = style.replaceFirst(tagImageURLPrefix, "");
                else if (style.indexOf(tagImageCaptionPrefix) == 0)
                    this.imageCaption = style.replaceFirst(tagImageCaptionPrefix, "");
                else if (style.indexOf(tagImageIDPrefix) == 0)
                    this.imageID = style.replaceFirst(tagImageIDPrefix, "");
                else if (style.indexOf(tagImageStatusPrefix) == 0)
                    this.imageStatus = Integer.parseInt(style.replaceFirst(tagImageStatusPrefix, ""));
            }
        }

        /**
         * Flags are copied only when true, onto a new object whose flags already start false,
         * which matches a direct copy.
         */
        private ContentStyle toStyle() {
            ContentStyle contentStyle = new ContentStyle();
            if (this.isBold)
                contentStyle.isBold = true;
            if (this.isItalic)
                contentStyle.isItalic = true;
            if (this.isUnderline)
                contentStyle.isUnderline = true;
            if (this.isStrikethrough)
                contentStyle.isStrikethrough = true;
            if (this.isSubscript)
                contentStyle.isSubscript = true;
            if (this.isSupscript)
                contentStyle.isSupscript = true;
            if (this.isHead1)
                contentStyle.isHead1 = true;
            if (this.isHead2)
                contentStyle.isHead2 = true;
            if (this.isHead3)
                contentStyle.isHead3 = true;
            if (this.isHead4)
                contentStyle.isHead4 = true;
            if (this.isHead5)
                contentStyle.isHead5 = true;
            if (this.isHead6)
                contentStyle.isHead6 = true;
            if (this.isDiv)
                contentStyle.isDiv = true;
            if (this.isP)
                contentStyle.isP = true;
            if (this.isPre)
                contentStyle.isPre = true;
            if (this.isCode)
                contentStyle.isCode = true;
            if (this.isBlockquote)
                contentStyle.isBlockquote = true;
            if (this.isOrderedList)
                contentStyle.isOrderedList = true;
            if (this.isUnorderedList)
                contentStyle.isUnorderedList = true;
            if (this.isLine)
                contentStyle.isLine = true;
            if (this.isLink)
                contentStyle.isLink = true;
            if (this.isImage)
                contentStyle.isImage = true;
            // The strings are immutable and imageStatus is an int, so the snapshot shares no
            // changeable state with this object.
            contentStyle.linkURL = this.linkURL;
            contentStyle.linkTitle = this.linkTitle;
            contentStyle.imageURL = this.imageURL;
            contentStyle.imageCaption = this.imageCaption;
            contentStyle.imageID = imageID;
            contentStyle.imageStatus = imageStatus;

            return contentStyle;
        }
    }

}
