/*
 * Rebuilds text readings that arrive in byte chunks and turns one complete reading into a BaseData
 * record. parse appends each chunk as hex to a static buffer, decodes the whole buffer back to one
 * character per byte and updates the unit label. It returns null until every label and marker is
 * present. It then reads the date and five values at fixed field positions and empties the buffer.
 * The buffer and unit label are static, so all instances share them.
 */
package com.mirilio.cardiocbeklib;

import android.support.annotation.NonNull;

public class CardioChekBlack extends ResultBase{

    /**
     * Unit texts searched for in the decoded reading; detectUnit copies a matching unitName into
     * unitLabel.
     */
    private enum MeasureUnit{
        UNIT_MMOL_L("mmol/L"),
        UNIT_G_L("g/L"),
        UNIT_MG_DL("mg/dL");
        String unitName;
        MeasureUnit(String s){
            this.unitName=s;
        }

    }
    /**
     * Keeps its last detected value when a later reading names no unit.
     */
    private static String unitLabel="mmol/L";
    private boolean pendingFlag=false;
    private boolean readingFlag = false;
    private long lastReadTime = 0;
    private long lastParseTime = 0;
    private CardioChekBlack() {
    }
    public boolean isReadingFlag(){
        return readingFlag;
    }
    private static  CardioChekBlack instance = null;
    public static CardioChekBlack getInstance(){
        if (instance != null){
            return instance;
        }
        else{
            return new CardioChekBlack();
        }
    }
    /**
     * Grows across parse calls and is emptied on success or once it passes 2100 hex characters.
     */
    private static StringBuilder buffer = new StringBuilder();



    //解析数据
    public BaseData parse(byte[] value){


        // The check runs before appending, so this call's chunk is never lost to the reset; 2100
        // hex characters are 1050 received bytes.
        if(buffer.length()>2100){
            buffer.setLength(0);
        }
        BaseData baseData = null ;
        String dataStr=null;
        if(value==null||value.length==0){
            return null;
        }else {

            dataStr = bytesToHex(value);
        }
        buffer.append(dataStr);
        //缓存读取的数据.
        LogUtil.debug("CardioChekBlack", "parse: ---startTime---="+System.currentTimeMillis());

         // Turns the hex buffer back into text with one character per byte, e.g. "4344" becomes
         // "CD", so the label searches below work on the received text.
         String dataStrAll = HexUtil.bytesToHexString(HexUtil.hexStringToBytes(buffer.toString()));

        detectUnit(dataStrAll);

        // Returning null here keeps the buffer for the next chunk. Passing the check also
        // guarantees that both indexes used for the slice below are non-negative, so substring
        // cannot fail on a missing marker.
        if (isDataIncomplete(dataStrAll))
            return baseData;


        // The slice runs from the first "000040" up to, but not including, the first "P1" after it.
        String dataStrValid =  substringRange(dataStrAll, dataStrAll.indexOf("000040"), dataStrAll.indexOf("P1", dataStrAll.indexOf("000040")));
        String[] dataArray = dataStrValid.split("\"|:");

        if (dataArray==null||dataArray.length<31){
            LogUtil.debug("CardioChekBlack", "-----parse: failed ---dataArray short ");
            return baseData;
        }else{
            LogUtil.debug("CardioChekBlack", "-----parse: dataArray.length= "+dataArray.length);
        }
        // Field 5 must split into exactly three space-separated date parts; otherwise null is
        // returned and the buffer is kept.
        final String[] dateArr = dataArray[5].trim().split(" ");

        if (dateArr.length != 3 ){
            LogUtil.debug("CardioChekBlack", "-----parse: failed ---date error ");
            return baseData;
        }
        baseData = buildBaseData(dataArray, dateArr);

        clearBuffer();

        LogUtil.debug("CardioChekBlack", "parse: success -------baseData---="+baseData.toString());
        LogUtil.debug("CardioChekBlack", "parse: ---endTime---="+System.currentTimeMillis());
        return baseData;
    }

    private void clearBuffer() {
        LogUtil.debug("CardioChekBlack", "closeCheckDataThread: ---bufferAll.length="+ buffer.length());
        buffer.setLength(0);
    }

    @NonNull
    private BaseData buildBaseData(String[] dataArray, String[] dateArr) {
        BaseData baseData = new BaseData();
        // Example: date parts "a", "b", "c" with field 8 = "10" and field 9 = "30" give
        // "a-b-c10:30", because no separator is added before field 8.
        baseData.setTestTime(dateArr[0] + "-" + dateArr[1] + "-" + dateArr[2] + dataArray[8] + ":" +dataArray[9]);
        baseData
                .setValueChol(stripUnitSuffix(dataArray[18]))
                .setValueHdlChol(stripUnitSuffix(dataArray[21]))
                .setValueTrig(stripUnitSuffix(dataArray[24]))
                .setValueCalcLdl(stripUnitSuffix(dataArray[27]))
                .setValueTcHdl(stripUnitSuffix(dataArray[30]))
                .setUnit(unitLabel);
        return baseData;
    }

    @NonNull
    private String substringRange(String st, int left, int right) {
        return st.substring(left, right);
    }


    /**
     * True when any label is missing, either marker appears fewer than twice or no "P1" follows the
     * first "000040". The caller then waits for more data.
     */
    private boolean isDataIncomplete(String data) {
        if (!data.contains("TC/HDL")
                || !data.contains("TRIG")
                || !data.contains("CALC LDL")
                || !data.contains("HDL CHOL")
                || !data.contains("CHOL")
                || !data.contains("000440")
                || countOccurrences(data,"000040")<2
                ||countOccurrences(data,"000400")<2
                || data.indexOf("P1", data.indexOf("000040")) < 0) {
            LogUtil.debug("CardioChekBlack", "-----parse: failed ---not all =");
            return true;
        }
        return false;
    }

    @NonNull
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        // With a Byte argument %02X prints the unsigned value, so -1 becomes "FF" and every byte
        // yields two digits.
        for(byte b: bytes)
            sb.append(String.format("%02X", b));
        return sb.toString();
    }

    int bufferCount=0;
    /**
     * Counts non-overlapping matches by how much the string shrinks when they are removed:
     * "000040xx000040" has length 14 and becomes "xx" of length 2, so (14 - 2) / 6 = 2.
     */
    private static int countOccurrences(String str, String sub) {
        return (str.length() - str.replace(sub, "").length()) / sub.length();

    }

    /**
     * Uses the current unitLabel: " 5.2 mmol/L" becomes "5.2", with all spaces before the unit
     * removed; text without the unit is only trimmed.
     */
    private String stripUnitSuffix(String st) {
        if (st.contains(unitLabel)) {
            return substringRange(st, 0, st.indexOf(unitLabel)).replace(" ","");
        }else{
            return st.trim();
        }
    }
    private void detectUnit(String dataAll) {

        // Later matches overwrite earlier ones, so if both g/L and mg/dL appear, declaration order
        // makes mg/dL win.
        for(MeasureUnit u:MeasureUnit.values()){
            if(dataAll.contains(u.unitName)){
                unitLabel=u.unitName;
            }
        }
    }

}
