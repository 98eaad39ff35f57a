/*
 * Pairs an int emblem type with a BenefitUnit. The class assigns both fields only in its
 * constructor and has no setters, though the package-private fields stay writable from the same
 * package.
 */
package com.minolio.base.data.entity;

public class BenefitUnitEmblem
{
    public BenefitUnit getBenefitUnit()
    {
        return mBenefitUnit;
    }

    public int getBenefitEmblemType()
    {
        return mBenefitEmblemType;
    }

    int mBenefitEmblemType;
    BenefitUnit mBenefitUnit;

    public BenefitUnitEmblem(int type, BenefitUnit unit) {
        mBenefitEmblemType = type;
        mBenefitUnit = unit;
    }
}
