/*
 * Represents one forecast time step: a validity time string plus a list of named parameters, each
 * holding string values. Every typed getter finds its parameter by name and parses the first value
 * as a float or an int.
 */
package com.ralnetix.weatherse.data.forecast;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForecastDataItemEntity {

    @SerializedName("validTime")
    private String validTime;
    @SerializedName("parameters")
    private List<Parameter> parameters;

    /**
     * Gson fills name and values from each parameter object by matching field names.
     */
    public class Parameter {
        String name;
        String[] values;
    }

    public ForecastDataItemEntity() {
        parameters = new ArrayList<>();
    }

    public String getValidTime() {
        return validTime;
    }

    public float getTemperature() {
        // For example a "t" parameter with values ["12.5"] yields 12.5f.
        return Float.valueOf(getParameter("t").values[0]);
    }

    public int getWindDirection() {
        return Integer.valueOf(getParameter("wd").values[0]);
    }

    public float getWindSpeed() {
        return Float.valueOf(getParameter("ws").values[0]);
    }

    public float getGustSpeed() {
        return Float.valueOf(getParameter("gust").values[0]);
    }

    public int getTotalCloudCover() {
        return Integer.valueOf(getParameter("tcc_mean").values[0]);
    }

    public int getThunderStormProbability() {
        return Integer.valueOf(getParameter("tstm").values[0]);
    }

    public float getVisibility() {
        return Float.valueOf(getParameter("vis").values[0]);
    }

    public float getPrecipitationAmountMean() {
        return Float.valueOf(getParameter("pmean").values[0]);
    }

    public int getPrecipitationCategory() {
        return Integer.valueOf(getParameter("pcat").values[0]);
    }

    public int getHumidity() {
        return Integer.valueOf(getParameter("r").values[0]);
    }

    public float getPressure() {
        return Float.valueOf(getParameter("msl").values[0]);
    }

    /**
     * Linear scan that returns the first parameter whose name matches exactly, or null. A getter
     * whose name is absent therefore throws NullPointerException. An empty values array throws
     * ArrayIndexOutOfBoundsException, and a non-numeric first value throws NumberFormatException.
     */
    private Parameter getParameter(String parameterName) {
        for (Parameter parameter : parameters) {
            if (parameter.name.equals(parameterName)) return parameter;
        }
        return null;
    }
}
