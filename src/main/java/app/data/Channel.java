/*
 * Holds one channel's fields, all as plain strings apart from a single-character polarization and
 * an integer favourite flag. Every field is filled only through setters, so a field that is never
 * set stays null, or the char zero value for polarization, and favourite keeps its -1 default
 * until setFavourite is called.
 */
package app.data;

/////////////////////////////////////////////////////////////////
// Describes a single channel. A list of these form the "Model"
// (model = data) for the app.
/////////////////////////////////////////////////////////////////
public class Channel {
    private String channelName;
    /**
     * Kept as the raw text that was read, not as a number, so no parsing or range check happens
     * here.
     */
    private String frequency;
    private String category;
    private String country;
    private String encryption;
    private String orbitName;
    private String orbitPos;
    /**
     * Holds a single character; when filled from text, only the first character of that text is
     * kept.
     */
    private char polarization;
    private String symbolFec;
    /**
     * 1 marks a favourite; -1 means the flag has not been read from the database. The parser
     * never sets this field.
     */
    private int favourite = -1;

    public String getCategory() {
        return category;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCountry() {
        return country;
    }

    public String getEncryption() {
        return encryption;
    }

    public int getFavourite() {
        return favourite;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getOrbitName() {
        return orbitName;
    }

    public String getOrbitPos() {
        return orbitPos;
    }

    public char getPolarization() {
        return polarization;
    }

    public String getSymbolFec() {
        return symbolFec;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    /**
     * Accepts any int; nothing here limits the value to 1 or -1.
     */
    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setOrbitName(String orbitName) {
        this.orbitName = orbitName;
    }

    public void setOrbitPos(String orbitPos) {
        this.orbitPos = orbitPos;
    }

    public void setPolarization(char polarization) {
        this.polarization = polarization;
    }

    public void setSymbolFec(String symbolFec) {
        this.symbolFec = symbolFec;
    }
}
