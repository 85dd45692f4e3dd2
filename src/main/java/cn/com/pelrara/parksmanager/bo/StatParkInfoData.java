/*
 * Holds a statistics unit label with three rate values, and each rate setter rounds its BigDecimal
 * to a whole number before storing it; StatUsageRateData extends this class without adding
 * members.
 */
package cn.com.pelrara.parksmanager.bo;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StatParkInfoData
{
    private String statUnit;
    private BigDecimal rate;
    private BigDecimal fixedRate;
    private BigDecimal totalRate;
    
    
    public String getStatUnit()
    {
        return statUnit;
    }
    public void setStatUnit(String statUnit)
    {
        this.statUnit = statUnit;
    }
    public BigDecimal getRate()
    {
        return rate;
    }
    public void setRate(BigDecimal rate)
    {
        this.rate = rate;
        // setScale(0, HALF_EVEN) returns a new value rounded to the nearest integer with ties
        // going to the even neighbour, so 12.5 gives 12, 13.5 gives 14 and 12.51 gives 13; a null
        // argument throws NullPointerException here, and the other two setters behave the same
        // way.
        this.rate = this.rate.setScale(0, RoundingMode.HALF_EVEN);
    }
    public BigDecimal getFixedRate()
    {
        return fixedRate;
    }
    public void setFixedRate(BigDecimal fixedRate)
    {
        this.fixedRate = fixedRate;
        this.fixedRate = this.fixedRate.setScale(0, RoundingMode.HALF_EVEN);
    }
    public BigDecimal getTotalRate()
    {
        return totalRate;
    }
    public void setTotalRate(BigDecimal totalRate)
    {
        this.totalRate = totalRate;
        this.totalRate = this.totalRate.setScale(0, RoundingMode.HALF_EVEN);
    }
    
    
}
