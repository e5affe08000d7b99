/*
 * Holds one saved favourite program as nullable boxed fields: spins, temperature, soil, dry level,
 * steam and two option masks. It also works out from a command which kind of visual option the
 * program maps to.
 */
package it.pelralix.core.washer.axibianca.model;

import it.pelralix.core.washer.axibianca.model.command.Command;

public class WasherFavouriteProgram {

    /**
     * The fields keep their underscored names, and so do their accessors, such as getIs_download.
     */
    private Boolean is_download;
    private String name;
    private Integer spins;
    private Integer temperature;
    private Integer soil;

    private Integer dry;
    private Integer option_mask;
    private Integer option_mask2;
    private Integer steam;

    public Boolean getIs_download() {
        return is_download;
    }

    public void setIs_download(Boolean is_download) {
        this.is_download = is_download;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSpins() {
        return spins;
    }

    public void setSpins(Integer spins) {
        this.spins = spins;
    }

    public Integer getTemperature() {
        return temperature;
    }

    public void setTemperature(Integer temperature) {
        this.temperature = temperature;
    }

    public Integer getSoil() {
        return soil;
    }

    public void setSoil(Integer soil) {
        this.soil = soil;
    }

    public Integer getDry() {
        return dry;
    }

    public void setDry(Integer dry) {
        this.dry = dry;
    }

    public Integer getOption_mask() {
        return option_mask;
    }

    public void setOption_mask(Integer option_mask) {
        this.option_mask = option_mask;
    }

    public Integer getOption_mask2() {
        return option_mask2;
    }

    public void setOption_mask2(Integer option_mask2) {
        this.option_mask2 = option_mask2;
    }

    public Integer getSteam() {
        return steam;
    }

    public void setSteam(Integer steam) {
        this.steam = steam;
    }

    /**
     * A program whose programType is "D", ignoring case, yields TYPE_STEAM before dry is checked.
     * Otherwise a positive dry value yields TYPE_DRY, and zero or negative gives TYPE_OPTION. The
     * command's program must be a Program or the cast fails. On the non-"D" path dry must be
     * non-null, because the comparison unboxes it.
     */
    public Integer getProgramType(Command command) {
        if("D".equalsIgnoreCase(((Program) command.getProgram()).programType)) {
            return VisualProgramOption.TYPE_STEAM;
        }
        if(dry > 0) {
            return VisualProgramOption.TYPE_DRY;
        }
        return VisualProgramOption.TYPE_OPTION;
    }

}
