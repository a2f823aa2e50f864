/*
 * Holds a serializable option with a read-only code and title, plus a public mutable typeIsSelect
 * flag that defaults to false.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;

public class DarenAgentHeadSubjectBean implements Serializable {

    public boolean typeIsSelect;
    private String optionCode;
    private String optionTitle;

    public String getOptionCode() {
        return optionCode;
    }

    public String getOptionTitle() {
        return optionTitle;
    }
}
