package app.data;

/////////////////////////////////////////////////////////////////
// Describes a single channel. A list of these form the "Model"
// (model = data) for the app.
/////////////////////////////////////////////////////////////////
public class Channel {
    private String channelName;
    private String frequency;
    private String category;
    private String country;
    private String encryption;
    private String orbitName;
    private String orbitPos;
    /**
     * First character of the "polar" text. It stays '\0' when the tag was never seen.
     */
    private char polarization;
    private String symbolFec;
    /**
     * -1 means no index has been assigned. The parser never sets this field.
     */
    private int channelIndex = -1;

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

    public int getChannelIndex() {
        return channelIndex;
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

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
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
