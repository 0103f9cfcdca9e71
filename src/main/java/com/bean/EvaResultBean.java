/*
 * Models a scoring response as a tree of plain value holders. At the top are a status code and a
 * message. Below them a data node holds request details, recording details and a result node. The
 * result node breaks the score down into fluency and per-word details, and each word carries its
 * phoneme scores. No method computes, checks or converts anything: each setter stores its argument
 * as given and each getter returns it, so lists come back as the same references that were set.
 * Only the top-level class overrides toString, for a one-line summary.
 */
package com.bean;

import java.util.List;

/**
 * Evaluation Result JavaBean
 *
 */

public class EvaResultBean {

    /**
     * Prints code, msg in single quotes, and data. DataBean has no toString of its own, so data
     * appears as Object's default class name and hash code, or as null when unset.
     */
    @Override
    public String toString() {
        return "EvaResultBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * code defaults to 0, and msg and data to null, until the setters run, so a bean built but
     * never filled reads as code 0 with no data.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds the request and engine details returned with a result, plus the nested recording and
     * scoring nodes.
     */
    public static class DataBean {
        private String appId;
        private String engVersion;
        /**
         * recordInfo and result are separate nodes, and either is null if never set, so check them
         * before reading their fields.
         */
        private RecordInfoBean recordInfo;
        private String refText;
        private ResultBean result;
        /**
         * Kept as a String and not a number, so a caller must parse it before doing arithmetic
         * with it.
         */
        private String time_cost;

        public String getAppId() {
            return appId;
        }

        public String getEngVersion() {
            return engVersion;
        }

        public RecordInfoBean getRecordInfo() {
            return recordInfo;
        }

        public String getRefText() {
            return refText;
        }

        public ResultBean getResult() {
            return result;
        }

        public String getTime_cost() {
            return time_cost;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setEngVersion(String engVersion) {
            this.engVersion = engVersion;
        }

        public void setRecordInfo(RecordInfoBean recordInfo) {
            this.recordInfo = recordInfo;
        }

        public void setRefText(String refText) {
            this.refText = refText;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setTime_cost(String time_cost) {
            this.time_cost = time_cost;
        }

        /**
         * Describes the recorded audio. The numeric fields are primitives that read 0 when never
         * set, so only audioType, filePath and recordID can be null; snr is the only fractional
         * field.
         */
        public static class RecordInfoBean {
            private String recordID;
            private String filePath;
            private int duration;
            private String audioType;
            private int audioChannel;
            private int sampleRate;
            private int bits;
            private float snr;
            private int volume;

            public int getAudioChannel() {
                return audioChannel;
            }

            public String getAudioType() {
                return audioType;
            }

            public int getBits() {
                return bits;
            }

            public int getDuration() {
                return duration;
            }

            public String getFilePath() {
                return filePath;
            }

            public String getRecordID() {
                return recordID;
            }

            public int getSampleRate() {
                return sampleRate;
            }

            public float getSnr() {
                return snr;
            }

            public int getVolume() {
                return volume;
            }

            public void setAudioChannel(int audioChannel) {
                this.audioChannel = audioChannel;
            }

            public void setAudioType(String audioType) {
                this.audioType = audioType;
            }

            public void setBits(int bits) {
                this.bits = bits;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setRecordID(String recordID) {
                this.recordID = recordID;
            }

            public void setSampleRate(int sampleRate) {
                this.sampleRate = sampleRate;
            }

            public void setSnr(float snr) {
                this.snr = snr;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }
        }

        /**
         * Scores for the whole utterance. totalScore, integrity and accuracy are floats, so
         * fractional scores are kept, while totalWords is a whole count.
         */
        public static class ResultBean {
            private float totalScore;
            private int totalWords;
            private float integrity;
            private float accuracy;
            private FluencyBean fluency;
            /**
             * Typed as Object, so no structure is fixed here; a caller must check the runtime type
             * before casting.
             */
            private Object emotion;
            private List<EvaDetailsBean> evaDetails;

            public float getAccuracy() {
                return accuracy;
            }

            public Object getEmotion() {
                return emotion;
            }

            /**
             * Returns the stored list itself and not a copy, and returns null when no list was
             * set.
             */
            public List<EvaDetailsBean> getEvaDetails() {
                return evaDetails;
            }

            public FluencyBean getFluency() {
                return fluency;
            }

            public float getIntegrity() {
                return integrity;
            }

            public float getTotalScore() {
                return totalScore;
            }

            public int getTotalWords() {
                return totalWords;
            }

            public void setAccuracy(float accuracy) {
                this.accuracy = accuracy;
            }

            public void setEmotion(Object emotion) {
                this.emotion = emotion;
            }

            /**
             * Keeps the caller's list reference, so later changes to that list show through
             * getEvaDetails.
             */
            public void setEvaDetails(List<EvaDetailsBean> evaDetails) {
                this.evaDetails = evaDetails;
            }

            public void setFluency(FluencyBean fluency) {
                this.fluency = fluency;
            }

            public void setIntegrity(float integrity) {
                this.integrity = integrity;
            }

            public void setTotalScore(float totalScore) {
                this.totalScore = totalScore;
            }

            public void setTotalWords(int totalWords) {
                this.totalWords = totalWords;
            }

            /**
             * Fluency breakdown: a fractional fluencyScore next to whole-number speed and pause
             * values, all 0 until set.
             */
            public static class FluencyBean {
                private float fluencyScore;
                private int speed;
                private int pause;

                public float getFluencyScore() {
                    return fluencyScore;
                }

                public int getPause() {
                    return pause;
                }

                public int getSpeed() {
                    return speed;
                }

                public void setFluencyScore(float fluencyScore) {
                    this.fluencyScore = fluencyScore;
                }

                public void setPause(int pause) {
                    this.pause = pause;
                }

                public void setSpeed(int speed) {
                    this.speed = speed;
                }
            }

            /**
             * Scores one word with its text, its float score and stressScore, its int stressed and
             * tone values, a start and end time, and its phoneme entries. startTime and endTime
             * are stored independently, and nothing here keeps them in order.
             */
            public static class EvaDetailsBean {
                private String word;
                private float score;
                private int stressed;
                private float stressScore;
                private int startTime;
                private int endTime;
                private int tone;
                /**
                 * Null until set. The getter returns this same list, so changes made through it
                 * are seen by every holder of this bean.
                 */
                private List<PhonemesBean> phonemes;

                public int getEndTime() {
                    return endTime;
                }

                public List<PhonemesBean> getPhonemes() {
                    return phonemes;
                }

                public float getScore() {
                    return score;
                }

                public int getStartTime() {
                    return startTime;
                }

                public float getStressScore() {
                    return stressScore;
                }

                public int getStressed() {
                    return stressed;
                }

                public int getTone() {
                    return tone;
                }

                public String getWord() {
                    return word;
                }

                public void setEndTime(int endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Stores the reference without copying, so the caller and this bean share one
                 * list.
                 */
                public void setPhonemes(List<PhonemesBean> phonemes) {
                    this.phonemes = phonemes;
                }

                public void setScore(float score) {
                    this.score = score;
                }

                public void setStartTime(int startTime) {
                    this.startTime = startTime;
                }

                public void setStressScore(float stressScore) {
                    this.stressScore = stressScore;
                }

                public void setStressed(int stressed) {
                    this.stressed = stressed;
                }

                public void setTone(int tone) {
                    this.tone = tone;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                /**
                 * Holds the chars and phoneme strings with a float score. Both strings are null
                 * and the score is 0 until set.
                 */
                public static class PhonemesBean {
                    private String chars;
                    private String phoneme;
                    private float score;

                    public String getChars() {
                        return chars;
                    }

                    public String getPhoneme() {
                        return phoneme;
                    }

                    public float getScore() {
                        return score;
                    }

                    public void setChars(String chars) {
                        this.chars = chars;
                    }

                    public void setPhoneme(String phoneme) {
                        this.phoneme = phoneme;
                    }

                    public void setScore(float score) {
                        this.score = score;
                    }
                }
            }
        }
    }
}
