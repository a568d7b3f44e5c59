/*
 * Fixed catalog of three data plans, each constant overriding five getters that return display
 * strings: name, product code, price, data allowance and validity. All values are strings, so
 * price and allowance carry no numeric type, and adding a plan means adding a constant that
 * implements all five methods.
 */
package ph.com.talribex.homefi.settings;

public enum DataPlan {

  GoSurf15() {
    @Override
    public String getName() {
      return "GoSurf 15";
    }

    @Override
    public String getProductCode() {
      // Product codes are upper case with no space, unlike the display name.
      return "GOSURF15";
    }

    @Override
    public String getPrice() {
      return "15";
    }

    @Override
    public String getDataAllowance() {
      return "40MB";
    }

    @Override
    public String getValidity() {
      return "2 days";
    }
  },

  GoSurf50() {
    @Override
    public String getName() {
      return "GoSurf 50";
    }

    @Override
    public String getProductCode() {
      return "GOSURF50";
    }

    @Override
    public String getPrice() {
      return "50";
    }

    @Override
    public String getDataAllowance() {
      return "1GB";
    }

    @Override
    public String getValidity() {
      return "3 days";
    }
  },

  GoSurf299() {
    @Override
    public String getName() {
      return "GoSurf 299";
    }

    @Override
    public String getProductCode() {
      return "GOSURF299";
    }

    @Override
    public String getPrice() {
      return "299";
    }

    @Override
    public String getDataAllowance() {
      return "1.5GB";
    }

    @Override
    public String getValidity() {
      return "30 days";
    }
  };

  /**
   * Each constant must override all five; the enum has no fields or constructor of its own.
   */
  public abstract String getName();
  public abstract String getProductCode();
  public abstract String getPrice();
  public abstract String getDataAllowance();
  public abstract String getValidity();
}
