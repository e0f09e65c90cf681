/*
 * Validates a bank card number by recomputing the Luhn check digit from every character but the
 * last, then comparing it with that last character.
 */
package com.solrovik.ballstarproject.utils;

public class BankUtils
{
    public static boolean checkBankCard(String bankCard){
        char bit = getBankCardCheckCode(bankCard.substring(0, bankCard.length() - 1));
        if(bit == 'N'){
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1)==bit;
    }

    // Luhn 校验位计算，非数字输入返回 'N'
    private static char getBankCardCheckCode(String nonCheckCodeBankCard){
        if(nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() ==0 || !nonCheckCodeBankCard.matches("\\d+")){
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // From the rightmost digit, every other digit (starting with it) is doubled and its digits
        // summed; for example 7992739871 sums to 67, so the check digit is 10 - 7 = 3.
        for(int i = chs.length - 1,j = 0; i >= 0; i--,j++){
            int k = chs[i] - '0';
            if(j%2 == 0){
                k *= 2;
                k = k/10+k%10;
            }
            luhmSum += k;
        }
        return (luhmSum%10 == 0)?'0':(char)((10-luhmSum%10)+'0');
    }
}
