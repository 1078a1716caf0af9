/*
 * Carries congratulation text, read and set through getDto and setDto.
 */
package bi.bigroup.life.data.params.employees;

public class DobCongrats {

    String congratulationText;

    public String getDto() {
        return congratulationText;
    }

    public void setDto(String congratulationText) {
        this.congratulationText = congratulationText;
    }

}
