package com.zenletor.MPSharedPreferences;

class WriteTask implements Runnable {
    final String name;
    final int mode, opt;
    final String key, value;
    final ProviderPreferenceStore owner;

    WriteTask(ProviderPreferenceStore owner, String name, int mode, int opt, String key, String value) {
        this.owner = owner;
        this.name = name;
        this.mode = mode;
        this.opt = opt;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        owner.commitValue(name, mode, opt, key, value);
    }
}
